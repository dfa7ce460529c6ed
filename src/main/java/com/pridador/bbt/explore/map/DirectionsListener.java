/*
 * Callback that asks the map to draw a route between two points, with optional zoom.
 */
package com.pridador.bbt.explore.map;

import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public interface DirectionsListener {
    void showDirections(LatLng origin, LatLng destination, @Nullable Float zoom);
}
