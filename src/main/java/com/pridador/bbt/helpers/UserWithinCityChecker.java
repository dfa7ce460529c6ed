/*
 * Measures the straight-line distance in metres between two coordinates by wrapping each in an
 * Android Location and calling distanceTo.
 */
package com.pridador.bbt.helpers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class UserWithinCityChecker {

    @Inject
    public UserWithinCityChecker() {
    }

    public float getDistanceFromCoords(LatLng point1, LatLng point2) {
        // The provider strings are only labels; only latitude and longitude feed the distance.
        Location one = new Location("point A");
        one.setLatitude(point1.latitude);
        one.setLongitude(point1.longitude);
        Location two = new Location("point B");
        two.setLatitude(point2.latitude);
        two.setLongitude(point2.longitude);

        return one.distanceTo(two);
    }
}
