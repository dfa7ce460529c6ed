/*
 * Pairs a camera position with the control that moved it and its state.
 */
package com.pridador.bbt.map

import com.google.android.gms.maps.model.CameraPosition

data class CameraMove(
    val source: CameraControl,
    val state: CameraState,
    val cameraPosition: CameraPosition
)
