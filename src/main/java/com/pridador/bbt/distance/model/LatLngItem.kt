package com.pridador.bbt.distance.model

/**
 * This is Barebones interface containing only latitude and longitude
 * and is shared among other classes like IAttraction and IHub.
 * This allows generic methods for sorting to be applied.
 */
interface LatLngItem {
    /**
     * Values are in degrees.
     */
    val latitude: Double

    val longitude: Double
}
