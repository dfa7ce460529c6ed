/*
 * Holds one bus location record parsed with Gson. Every field is nullable, and the route and
 * driver fields are mapped from snake_case JSON keys.
 */
package com.pridador.bbt.bus.model

import com.google.gson.annotations.SerializedName

data class BusPosition(
    val id: Int? = null,
    val registration: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("route_id")
    val routeId: Int? = null,
    val direction: String? = null,
    val liveguide: Boolean? = null,
    @SerializedName("driver_name")
    val driverName: String? = null
) {
    fun isValid(): Boolean {
        // Only id, coordinates and route are required; registration, direction, liveguide and
        // driver name may be missing.
        return id != null && latitude != null && longitude != null && routeId != null
    }
}
