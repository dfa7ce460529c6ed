/*
 * Wraps a map's camera-move callback as an Observable that emits the current camera position on
 * each move; disposing clears the listener, and subscribing replaces any existing one.
 */
package com.pridador.bbt.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import io.reactivex.Observable

fun GoogleMap.cameraMoveListener(): Observable<CameraPosition> =
    Observable.create { emitter ->
        setOnCameraMoveListener {
            if (!emitter.isDisposed) {
                emitter.onNext(cameraPosition)
            }
        }

        emitter.setCancellable {
            setOnCameraMoveListener(null)
        }
    }
