/*
 * Turns a behaviour into the source of its camera move events by calling its cameraMoveListener.
 */
package com.pridador.bbt.map

import io.reactivex.ObservableSource

internal object CameraMoveSourceProvider : (CameraPaddingBehaviour) -> ObservableSource<out CameraMove> {
    override fun invoke(map: CameraPaddingBehaviour) = map.cameraMoveListener()
}
