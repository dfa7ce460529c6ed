package com.pridador.bbt.map

/**
 * Turns the map's my-location layer on or off to match the paired flag.
 */
internal object MyLocationEnabler : (Pair<CameraPaddingBehaviour, Boolean>) -> Unit {
    override fun invoke(pair: Pair<CameraPaddingBehaviour, Boolean>) = try {
        pair.first.map.isMyLocationEnabled = pair.second
    } catch (se: SecurityException) {
        // Location permission not granted; leave the location layer unchanged
    }
}
