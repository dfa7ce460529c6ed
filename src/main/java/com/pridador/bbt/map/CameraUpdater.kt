/*
 * Converts a behaviour and camera event pair into a camera update and applies it: Pan recentres on
 * a LatLng only, and Position sets the whole camera position.
 */
package com.pridador.bbt.map

import com.google.android.gms.maps.CameraUpdateFactory

internal class CameraUpdater(private var lastMoveTime: Long? = null) : (Pair<CameraPaddingBehaviour, CameraEvent>) -> Unit {

    override fun invoke(pair: Pair<CameraPaddingBehaviour, CameraEvent>) = with(pair) {
        val update = with(second) {
            when (this) {
                is CameraEvent.Pan -> CameraUpdateFactory.newLatLng(position)
                is CameraEvent.Position -> CameraUpdateFactory.newCameraPosition(position)
            }
        }
        // Jump straight to the target on the first update or when updates come in quickly; animate otherwise
        lastMoveTime.let {
            // Only the move branch records lastMoveTime. For example, moves at 0 and 300 ms record
            // 300; a call at 900 ms animates and keeps 300, so later calls also animate.
            if (it != null && System.currentTimeMillis() - it >= 500L) {
                first.animateCamera(update, 500)
            } else {
                lastMoveTime = System.currentTimeMillis()
                first.moveCamera(update)
            }
        }
    }

}
