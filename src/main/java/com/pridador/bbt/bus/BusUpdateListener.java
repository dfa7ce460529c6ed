/*
 * Callback through which BusMarkerManager reports each update of the one bus it watches.
 */
package com.pridador.bbt.bus;

import com.google.android.gms.maps.model.LatLng;

public interface BusUpdateListener {
    void busUpdated(Integer busId, LatLng latLng, String caption);
}
