/*
 * Orders DistanceLatLng entries by ascending distance to the reference point, so a sort puts the
 * nearest first.
 */
package com.pridador.bbt.distance;

import java.util.Comparator;

public class DistanceComparator implements Comparator<DistanceLatLng> {

    @Override
    public int compare(DistanceLatLng lhs, DistanceLatLng rhs) {
        return  lhs.getDistanceToRef().compareTo(rhs.getDistanceToRef());
    }
}
