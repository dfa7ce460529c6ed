/*
 * Serializable latitude/longitude pair; latLng() converts it into a Maps LatLng.
 */
package com.pridador.bbt.map.dto

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class Location(val latitude: Double, val longitude: Double) : Serializable

fun Location.latLng() = LatLng(latitude, longitude)
