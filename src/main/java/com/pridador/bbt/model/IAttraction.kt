/*
 * Read-only view of an attraction, shared by stored entities and other implementations, exposing
 * content lists, text, location, contact details and user flags through one interface.
 */
package com.pridador.bbt.model

import com.pridador.bbt.distance.model.LatLngItem
import com.pridador.bbt.model.db.IContactDetails
import com.google.android.gms.maps.model.LatLng

interface IAttraction : LatLngItem {
    val id: Long
    val proximateHubs: List<Int>
    val price: List<String>
    val categories: List<String>
    val facts: List<String>
    val lookouts: List<String?>
    val tags: List<String>
    val name: String
    val openingTimes: String
    val overview: String
    val closureDates: String
    val offer: String
    val notes: String
    val imageUrl: String
    val tourId: Long
    val latLng: LatLng
    val inclusion: Boolean
    val url: String
    var isFavourite: Boolean
    val isPinned: Boolean
    val contactDetails: IContactDetails

    val dbId: Long
    val promotionalMessage: String?
    val isBuyNow: Boolean
    /**
     * Falls back to the literal "Attraction" only when categories is empty; for categories
     * ["Museum", "Park"] it yields "Museum".
     */
    val categoryDefault: String
        get() = if (categories.isNotEmpty()) categories[0] else "Attraction"
}
