/*
 * ObjectBox entity that implements `ICity` with flags and coordinates for one city. It exposes its
 * routes, hubs and attractions as interface-typed lists. Those lists are backlinks, filled from
 * the `city` relation on each Route, Hub and Attraction, so they are edited from the child side.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.model.IAttraction
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
open class City(
    @Id var id: Long = 0,
    override val cityId: String = "",
    override var name: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val buyUrl: String = "",
    override val published: Boolean = false,
    override val timeOffset: Int = 0,
    override val headerImageUrl: String = "",
    override val heroImageUrl: String = "",
    override var isLiveGuideEnabled: Boolean = false,
    override var isFreshChatEnabled: Boolean = false,
    override var isSatisfiChatEnabled: Boolean = false,
    override var isTicketingEnabled: Boolean = false,
    override var isArrivalTimeEnabled: Boolean = false
) : ICity {

    /**
     * Each backlink lists the rows whose `city` field points to this city.
     */
    @Backlink(to = "city") lateinit var cityRoutes: ToMany<Route>
    @Backlink(to = "city") lateinit var cityHubs: ToMany<Hub>
    @Backlink(to = "city") lateinit var cityAttractions: ToMany<Attraction>

    /**
     * ObjectBox sets this field when the entity is attached to a store, which lets the ToMany
     * relations load their targets.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * The backlinks are lateinit, so they must be created here before any getter below reads them.
     */
    init {
        cityRoutes = ToMany(this, City_.cityRoutes)
        cityHubs = ToMany(this, City_.cityHubs)
        cityAttractions = ToMany(this, City_.cityAttractions)
    }
    /**
     * These return the ToMany objects themselves typed as read-only lists, not copies.
     */
    override val routes: List<IRoute>
        get() = cityRoutes
    override val hubs: List<IHub>
        get() = cityHubs
    override val attractions: List<IAttraction>
        get() = cityAttractions
}
