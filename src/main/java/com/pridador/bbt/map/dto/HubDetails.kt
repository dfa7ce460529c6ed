/*
 * Bundles a hub's stops and attractions with its details; its position is a Maps LatLng, unlike
 * Attraction's Serializable Location.
 */
package com.pridador.bbt.map.dto

import com.google.android.gms.maps.model.LatLng

data class HubDetails(
    val dbId: Long,
    val id: Long,
    val number: Int,
    val title: String,
    val subTitle: String,
    val stops: List<Stop>,
    val attractions: List<Attraction>,
    val location: LatLng,
    val cityId: String,
    val isClosed: Boolean,
    val imageUrl: String,
    val address: String,
)
