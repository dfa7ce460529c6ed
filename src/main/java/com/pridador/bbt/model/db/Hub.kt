/*
 * Stores a hub in ObjectBox and presents it as an IHub. The plain lat, lon and internalImageUrl
 * columns back latitude, longitude, latLng and imageUrl. The city link and the backlinked stops
 * are relation objects that the init block creates for each instance.
 */
package com.pridador.bbt.model.db

import com.google.android.gms.maps.model.LatLng
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity of a stop location (hub) with the stops of each route that serves it.
 */
@Entity
class Hub(
    @Id override var dbId: Long = 0,
    override var id: Int = -1,
    override var name: String = "",
    override var address: String = "",
    override var changeFor: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    override var description: String = "",
    override var closed: Boolean = false,
    override var routeId: Int = -1,
    var internalImageUrl: String = ""
) : IHub {

    /**
     * Copies another hub into a new, unsaved entity, with new copies of its stops.
     */
    constructor(copy: IHub) : this(
        dbId = 0,
        id = copy.id,
        name = copy.name,
        address = copy.address,
        changeFor = copy.changeFor,
        lat = copy.latitude,
        lon = copy.longitude,
        description = copy.description,
        closed = copy.closed,
        routeId = copy.routeId,
        internalImageUrl = copy.imageUrl
    ) {
        // Runs after the init block, so myStops already exists when the copied stops are added.
        myStops.addAll(copy.stops.map { Stop(it) })
    }

    override val latitude: Double
        get() = lat

    override val longitude: Double
        get() = lon

    /**
     * Builds a new LatLng on each read from the current lat and lon.
     */
    override val latLng: LatLng
        get() = LatLng(latitude, longitude)

    override val imageUrl: String
        get() = internalImageUrl

    lateinit var city: ToOne<City>

    @Backlink(to = "hub") lateinit var myStops: ToMany<Stop>

    override val stops: List<IStop>
        get() = myStops

    /**
     * ObjectBox sets this when the hub is put or loaded so that the relations can reach the store;
     * Transient keeps it out of the stored columns.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null

    init {
        city = ToOne(this, Hub_.city)
        myStops = ToMany(this, Hub_.myStops)
    }
}
