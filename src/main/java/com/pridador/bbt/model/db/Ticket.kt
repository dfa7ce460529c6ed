/*
 * Stores a ticket as an ObjectBox entity that implements ITicket. It links to its City through a
 * ToOne relation and to its embedded data through a ToMany relation. Two nested converters save
 * the API state and ticket type enums as their names. The displayed state is not stored; it is
 * computed on each read from apiState and usageFrom.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.tickets.TicketApiState
import com.pridador.bbt.tickets.TicketState
import com.pridador.bbt.tickets.TicketType

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.util.Date

@Entity
class Ticket @JvmOverloads constructor(
        @Id
        override var id: Long = 0
) : ITicket {

    override var usageFrom: Date? = null
    override var usageTill: Date? = null
    override var validFrom: Date? = null
    override var validTill: Date? = null
    /**
     * Relations are built from this entity and the generated Ticket_ property, which ties them to
     * this object's id.
     */
    override var embeddedData: ToMany<TicketEmbeddedData> = ToMany(this, Ticket_.embeddedData)
    /**
     * Reads the target of myCity; setCity below is the matching setter, because the relation
     * itself holds the value.
     */
    override val city: City
        get() = myCity.target
    var myCity: ToOne<City> = ToOne(this, Ticket_.myCity)
    override var ticketId: String = ""
    override var bookingReference: String = ""
    @Convert(converter = TicketApiStateConverter::class, dbType = String::class)
    override var apiState: TicketApiState = TicketApiState.UNKNOWN
    @Convert(converter = TicketTypeConverter::class, dbType = String::class)
    override var ticketType: TicketType = TicketType.CLASSIC
    override var leadPassenger: String = ""
    override var qrCode: String = ""
    override var usageInDays: Int = -1

    /**
     * The store reference that ObjectBox attaches so the relations can load lazily. Being
     * transient, it is not persisted as a property.
     */
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * BEFORE_VP maps to NOT_USED. LIVE stays NOT_USED until usageFrom is set and then becomes
     * ACTIVE. USED and EXPIRED both map to EXPIRED, and any other value, UNKNOWN included, maps to
     * CANCELLED. For example, LIVE with a null usageFrom gives NOT_USED.
     */
    override val state: TicketState
        get() = run {
            var ts = TicketState.CANCELLED

            when (apiState) {
                TicketApiState.BEFORE_VP -> ts = TicketState.NOT_USED
                TicketApiState.LIVE -> ts =
                        if (usageFrom == null) TicketState.NOT_USED else TicketState.ACTIVE
                TicketApiState.USED -> ts = TicketState.EXPIRED
                TicketApiState.EXPIRED -> ts = TicketState.EXPIRED
                else -> ts = TicketState.CANCELLED
            }
            ts
        }

    fun setCity(city: City) {
        this.myCity.target = city
    }

    class TicketApiStateConverter : PropertyConverter<TicketApiState, String> {
        override fun convertToEntityProperty(databaseValue: String): TicketApiState {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            return TicketApiState.valueOf(databaseValue)
        }

        override fun convertToDatabaseValue(entityProperty: TicketApiState?): String {
            // A null state is written as UNKNOWN's name, so reading it back yields UNKNOWN.
            return entityProperty?.toString() ?: TicketApiState.UNKNOWN.toString()
        }
    }

    class TicketTypeConverter : PropertyConverter<TicketType, String> {
        override fun convertToEntityProperty(databaseValue: String): TicketType {
            return TicketType.valueOf(databaseValue)
        }

        override fun convertToDatabaseValue(entityProperty: TicketType): String {
            return entityProperty.toString()
        }
    }
}
