/*
 * Contract for measuring how far location items lie from a reference LatLng: one distance, an
 * annotated list, or a nearest-first list.
 */
package com.pridador.bbt.distance;

import com.pridador.bbt.distance.model.LatLngItem;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface DistanceSorter {

    List<DistanceLatLng> getDistanceLatLng(LatLng ref, List<? extends LatLngItem> locs);
    List<DistanceLatLng> sortByNearestFirst(LatLng ref, List<? extends LatLngItem> locs);
    Double getDistance(LatLng ref, LatLngItem item);
}
