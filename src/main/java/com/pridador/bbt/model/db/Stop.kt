/*
 * Database entity for a stop that implements IStop and links to one Hub. The copy constructor
 * takes every IStop field but leaves dbId at 0, so putting the copy stores a new object.
 */
package com.pridador.bbt.model.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Stop(@Id var dbId: Long = 0L,
           override var id: Int = -1,
           override var number: Int = -1,
           override var frequency: String = "",
           override var routeId: Int = -1,
           override var order: Int = -1,
           override val firstBusTime: String = "",
           override val lastBusTime: String = "",
           override val currentlyClosed: Boolean = false) : IStop {

    constructor(copy: IStop) : this(
        id = copy.id,
        number = copy.number,
        frequency = copy.frequency,
        routeId = copy.routeId,
        order = copy.order,
        firstBusTime = copy.firstBusTime,
        lastBusTime = copy.lastBusTime,
        currentlyClosed = copy.currentlyClosed
    )

    lateinit var hub: ToOne<Hub>

    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * The relation must exist before ObjectBox reads or writes hub, so init builds it against the
     * generated Stop_.hub property.
     */
    init {
        hub = ToOne(this, Stop_.hub)
    }
}
