/*
 * Orders attractions by how far each lies from a fixed origin point, nearest first, so a sorted
 * list starts with the closest attraction. Each comparison recomputes both distances as a
 * great-circle central angle in degrees, using the spherical law of cosines.
 */
package com.pridador.bbt.helpers;

import com.pridador.bbt.model.IAttraction;
import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

public class AttractionDistanceComparator implements Comparator<IAttraction> {

    private final LatLng origin;

    public AttractionDistanceComparator(final LatLng origin) {
        this.origin = origin;
    }

    @Override
    public int compare(final IAttraction attr1, final IAttraction attr2) {
        final Double distanceA = angularDistance(new LatLng(attr1.getLatitude(), attr1.getLongitude()));
        final Double distanceB = angularDistance(new LatLng(attr2.getLatitude(), attr2.getLongitude()));

        return distanceA.compareTo(distanceB);
    }

    /**
     * Returns the central angle between the origin and the destination in degrees. For example,
     * two points on the equator 90 degrees of longitude apart give 0 + 1·1·cos(90°) = 0, and
     * acos(0) = π/2, which is 90.
     */
    private Double angularDistance(final LatLng currentDestination) {
        final double longDiff = currentDestination.longitude - origin.longitude;
        final double distance = Math.sin(toRadians(currentDestination.latitude)) * Math.sin(toRadians(origin.latitude))
                + Math.cos(toRadians(currentDestination.latitude)) * Math.cos(toRadians(origin.latitude)) * Math.cos(toRadians(longDiff));

        final double toDegrees = toDegrees(Math.acos(distance));

        return toDegrees;
    }

    private double toRadians(final double n) {
        return n * Math.PI / 180;
    }

    private double toDegrees(final double n) {
        return n * 180 / Math.PI;
    }
}
