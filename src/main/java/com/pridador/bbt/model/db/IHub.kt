/*
 * Read-only hub contract that Hub implements and that its copy constructor reads from, adding
 * route, status, image and stops to LatLngItem's position.
 */
package com.pridador.bbt.model.db

import com.google.android.gms.maps.model.LatLng
import com.pridador.bbt.distance.model.LatLngItem

interface IHub : LatLngItem {
    val dbId: Long
    val id: Int
    val name: String
    val address: String
    val changeFor: String
    val description: String
    val closed: Boolean
    val routeId: Int
    val imageUrl: String
    val latLng: LatLng
    val stops: List<IStop>
}
