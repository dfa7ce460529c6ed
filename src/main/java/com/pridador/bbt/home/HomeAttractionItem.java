/*
 * Pairs an attraction with its nearest bus stop; the attraction can be replaced after
 * construction, but the bus stop is fixed and its getter is visible only inside this package.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.model.IAttraction;

public class HomeAttractionItem {
    private IAttraction attraction;
    private NearestBusStop nearestBusStop;

    public HomeAttractionItem(IAttraction attraction, NearestBusStop nearestBusStop) {
        this.attraction = attraction;
        this.nearestBusStop = nearestBusStop;
    }

    NearestBusStop getNearestBusStop() {
        return nearestBusStop;
    }

    public IAttraction getAttraction() {
        return attraction;
    }

    public void setAttraction(IAttraction attraction) {
        this.attraction = attraction;
    }

}
