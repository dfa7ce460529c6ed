/*
 * Two kinds of camera event: a full camera position, or a pan to a map point.
 */
package com.pridador.bbt.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

sealed class CameraEvent {
    data class Position(val position: CameraPosition) : CameraEvent()
    data class Pan(val position: LatLng) : CameraEvent()
}
