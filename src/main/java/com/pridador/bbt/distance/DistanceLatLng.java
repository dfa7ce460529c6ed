/*
 * Pairs a location item with its precomputed distance from a reference point, so sorting reads the
 * distance without recomputing it.
 */
package com.pridador.bbt.distance;

import com.pridador.bbt.distance.model.LatLngItem;

public class DistanceLatLng {
    LatLngItem item;
    Double distanceToRef;

    public DistanceLatLng(LatLngItem item, Double distanceToRef) {
        this.item = item;
        this.distanceToRef = distanceToRef;
    }

    public Double getDistanceToRef() {
        return distanceToRef;
    }

    public LatLngItem getItem() {
        return item;
    }
}
