/*
 * Builds a DirectionsManager over the behaviour's map, passing a fixed 0.5f as its second
 * argument.
 */
package com.pridador.bbt.map

import com.pridador.bbt.explore.map.marker.DirectionsManager

internal object DirectionsManagerFactory : (CameraPaddingBehaviour) -> DirectionsManager {
    override fun invoke(googleMap: CameraPaddingBehaviour) = DirectionsManager(googleMap.map, 0.5f)
}
