/*
 * Pairs an attraction with the bus stop chosen for it, so one list row can show both. The
 * attraction can be swapped later with the setter, but the stop stays fixed after construction.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.model.IAttraction;

public class AttractionItem {
    private IAttraction attraction;

    private NearestBusStop nearestBusStop;

    public AttractionItem(IAttraction attraction, NearestBusStop nearestBusStop) {
        this.attraction = attraction;
        this.nearestBusStop = nearestBusStop;
    }

    public IAttraction getAttraction() {
        return attraction;
    }

    public NearestBusStop getNearestBusStop() {
        return nearestBusStop;
    }

    public void setAttraction(IAttraction attraction) {
        this.attraction = attraction;
    }
}
