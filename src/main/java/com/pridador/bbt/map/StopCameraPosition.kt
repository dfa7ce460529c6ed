/*
 * Extracts the possibly null camera position carried by a camera move event.
 */
package com.pridador.bbt.map

import com.google.android.gms.maps.model.CameraPosition

internal object StopCameraPosition : (CameraMove) -> CameraPosition? {
    override fun invoke(it: CameraMove) = it.cameraPosition
}
