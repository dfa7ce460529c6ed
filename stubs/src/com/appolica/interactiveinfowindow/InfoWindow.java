/*
 * Stand-in for appolica's Interactive Info Window InfoWindow (com.appolica.interactiveinfowindow; no
 * registry serves it): a support-library Fragment shown over the map above a marker, moved by the
 * offsets of its MarkerSpecification. InfoWindowManager shows and hides it.
 */
package com.appolica.interactiveinfowindow;

import android.support.v4.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class InfoWindow {

    private final Marker marker;
    private final MarkerSpecification markerSpec;
    private final Fragment windowFragment;

    public InfoWindow(Marker marker, MarkerSpecification markerSpec, Fragment windowFragment) {
        this.marker = marker;
        this.markerSpec = markerSpec;
        this.windowFragment = windowFragment;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }

    Marker getMarker() {
        return marker;
    }

    MarkerSpecification getMarkerSpec() {
        return markerSpec;
    }

    /** Pixels the window is moved right of the marker's centre and up from the marker's point. */
    public static class MarkerSpecification {
        final int offsetX;
        final int offsetY;

        public MarkerSpecification(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
