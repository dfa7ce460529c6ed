/*
 * Stores an attraction as an ObjectBox entity, keeping each list property as a Gson-converted
 * string column and coordinates in plain lat and lon columns that back the IAttraction location
 * properties. The copy constructor turns any IAttraction into a new entity with dbId 0, so
 * ObjectBox treats it as unsaved and assigns a fresh key when it is put. The init block creates
 * both ToOne relations, which the copy constructor's body then relies on to attach contact
 * details, and contactDetails reads that relation back.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.converter.IntGsonConverter
import com.pridador.bbt.model.db.converter.StringGsonConverter
import com.google.android.gms.maps.model.LatLng
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * dbId is the ObjectBox key, separate from id; id and tourId default to -1 and every list defaults
 * to empty, so a bare Attraction() holds no nulls.
 */
@Entity
class Attraction(
        @Id override var dbId: Long = 0,
        override var id: Long = -1,
        @Convert(converter = IntGsonConverter::class, dbType = String::class) override var proximateHubs: List<Int> = listOf(),
        @Convert(converter = StringGsonConverter::class, dbType = String::class) override var price: List<String> = listOf(),
        @Convert(converter = StringGsonConverter::class, dbType = String::class) override var categories: List<String> = listOf(),
        @Convert(converter = StringGsonConverter::class, dbType = String::class) override var facts: List<String> = listOf(),
        @Convert(converter = StringGsonConverter::class, dbType = String::class) override var lookouts: List<String?> = listOf(),
        @Convert(converter = StringGsonConverter::class, dbType = String::class) override var tags: List<String> = listOf(),
        override var name: String = "",
        override var openingTimes: String = "",
        override var overview: String = "",
        override var closureDates: String = "",
        override var offer: String = "",
        override var notes: String = "",
        override var imageUrl: String = "",
        override var tourId: Long = -1,
        var lat: Double = 0.0,
        var lon: Double = 0.0,
        override var inclusion: Boolean = false,
        override var url: String = "",
        override var isFavourite: Boolean = false,
        override var isPinned: Boolean = false,
        override var promotionalMessage: String = "",
        override var isBuyNow: Boolean = false
) : IAttraction {

    /**
     * Copies another attraction into a new, unsaved entity, including its contact details.
     */
    constructor(copy: IAttraction) : this(
            dbId = 0,

            id = copy.id,
            proximateHubs = copy.proximateHubs,
            price = copy.price,
            categories = copy.categories,
            facts = copy.facts,
            lookouts = copy.lookouts,
            tags = copy.tags,

            name = copy.name,
            openingTimes = copy.openingTimes,
            overview = copy.overview,
            closureDates = copy.closureDates,
            offer = copy.offer,
            notes = copy.notes,
            imageUrl = copy.imageUrl,
            tourId = copy.tourId,
            lat = copy.latitude,
            lon = copy.longitude,
            inclusion = copy.inclusion,
            url = copy.url,
            isFavourite = copy.isFavourite,
            isPinned = copy.isPinned,
            promotionalMessage = copy.promotionalMessage ?: "",
            isBuyNow = copy.isBuyNow

    ) {
        // Runs after the init block, so the relation already exists; a new ContactDetails is built
        // from the source's details instead of pointing the relation at the source's own object.
        attractionContactDetails.target = ContactDetails(copy.contactDetails)
    }

    // latitude and longitude only read the stored lat and lon columns, so changing lat or lon
    // moves the attraction.
    override val latitude: Double
        get() = lat

    override val longitude: Double
        get() = lon

    // A new LatLng is built on each read from the current lat and lon.
    override val latLng: LatLng
        get() = LatLng(latitude, longitude)

    // Declared lateinit but always assigned in init, so it is ready before any constructor body
    // runs.
    lateinit var city: ToOne<City>

    override val contactDetails: IContactDetails
        get() = if (attractionContactDetails.isNull) {
            // With no target set, each read returns a fresh placeholder built from 0 and three
            // empty strings; edits to it are not stored.
            ContactDetails(0, "", "", "")
        } else {
            attractionContactDetails.target
        }

    lateinit var attractionContactDetails: ToOne<ContactDetails>

    // @Transient keeps this out of persistence; ObjectBox sets it so the ToOne relations can load
    // their targets, and it stays null for an entity that was never put or loaded.
    @JvmField @Transient var __boxStore: BoxStore? = null

    init {
        // Each ToOne is bound to its generated Attraction_ relation property here, before the copy
        // constructor's body assigns a target.
        city = ToOne(this, Attraction_.city)
        attractionContactDetails = ToOne(this, Attraction_.attractionContactDetails)
    }

}
