/*
 * Persists a route as an ObjectBox entity implementing IRoute, with a to-one link to its City; all
 * constructor parameters have defaults, so a no-argument constructor exists.
 */
package com.pridador.bbt.model.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Route(
    @Id override var dbId: Long = 0,
    override var id: Int = -1,
    override var identifier: String = "",
    override var order: Int = -1,
    override var colourHex: String = "",
    override var offsetCoordinates: String = "",
    override var offsetDirections: String = ""
) : IRoute {

    lateinit var city: ToOne<City>

    /**
     * Kept for ObjectBox so the city relation can resolve its target; marked transient so it is
     * not stored as a property.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null

    init {
        city = ToOne(this, Route_.city)
    }

    /**
     * Sets dbId to 0 so putting the copy inserts a new row instead of overwriting one, and leaves
     * the city relation without a target.
     */
    constructor(copy: IRoute) : this(
        dbId = 0,
        id = copy.id,
        identifier = copy.identifier,
        order = copy.order,
        colourHex = copy.colourHex,
        offsetCoordinates = copy.offsetCoordinates,
        offsetDirections = copy.offsetDirections
    )
}
