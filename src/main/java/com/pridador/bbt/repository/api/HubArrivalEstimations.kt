/*
 * Models a hub's arrival estimates parsed from JSON: a hub lists stops, and each stop lists
 * estimations. Every field is nullable, so missing keys stay null.
 */
package com.pridador.bbt.repository.api

import com.google.gson.annotations.SerializedName

import java.util.Date

data class HubArrivalEstimations(
    val id: Long?,
    val name: String?,
    val stops: List<Stop>?
) {
    data class Stop(
        val estimations: List<Estimation>?,
        val id: Long?
    ) {
        /**
         * Each estimate gives a bus's estimatedMin to estimatedMax range, stamped by createdAt.
         */
        data class Estimation(
            @SerializedName("bus_id") val busId: Long?,
            @SerializedName("created_at") val createdAt: Date?,
            @SerializedName("estimated_max") val estimatedMax: Int?,
            @SerializedName("estimated_min") val estimatedMin: Int?,
        )
    }
}
