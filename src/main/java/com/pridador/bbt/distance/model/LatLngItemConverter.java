/*
 * Turns DistanceLatLng entries back into their items in the same order, so a nearest-first sort
 * carries over; subclasses fix T.
 */
package com.pridador.bbt.distance.model;

import com.pridador.bbt.distance.DistanceLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic converter for converting DistanceLatLng Models to LatLngItem models.
 */
public class LatLngItemConverter<T extends LatLngItem> {

    public List<T> getList(List<DistanceLatLng> dlls) {
        List<T> latLngItems = new ArrayList<>();
        for (DistanceLatLng dc: dlls) {
            // Generics are erased at run time, so this cast is unchecked and every item must
            // really be a T.
            latLngItems.add((T)dc.getItem());
        }
        return latLngItems;
    }

}
