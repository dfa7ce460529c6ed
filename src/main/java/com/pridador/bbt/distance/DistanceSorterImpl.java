/*
 * Measures great-circle distance with SphericalUtil, which returns metres. getDistanceLatLng pairs
 * each item with its distance in input order, and sortByNearestFirst sorts that new list, so the
 * caller's list keeps its order.
 */
package com.pridador.bbt.distance;

import com.pridador.bbt.distance.model.LatLngItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistanceSorterImpl implements DistanceSorter {

    @Override
    public Double getDistance(LatLng ref, LatLngItem lld) {
        // Rebuilds a LatLng from the item's coordinates because SphericalUtil works on LatLng
        // values.
        LatLng ll = new LatLng(lld.getLatitude(), lld.getLongitude());
        return computeDistance(ref, ll);
    }

    @Override
    public List<DistanceLatLng> getDistanceLatLng(LatLng ref, List<? extends LatLngItem> locs) {
        List<DistanceLatLng> sortedItems = new ArrayList<>();

        for (LatLngItem item : locs) {
            Double distance = getDistance(ref, item);
            sortedItems.add(new DistanceLatLng(item, distance));
        }

        return sortedItems;
    }

    @Override
    public List<DistanceLatLng> sortByNearestFirst(LatLng ref, List<? extends LatLngItem> locs) {
        List<DistanceLatLng> dllist = getDistanceLatLng(ref, locs);
        // Collections.sort is stable, so items at equal distance keep their input order.
        Collections.sort(dllist, new DistanceComparator());
        return dllist;
    }

    private Double computeDistance(LatLng l1, LatLng l2) {
        return SphericalUtil.computeDistanceBetween(l1, l2);
    }
}
