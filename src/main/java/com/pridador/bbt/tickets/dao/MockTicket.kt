/*
 * An in-memory ITicket that fills every field with fixed defaults, so ticket-consuming code can be
 * exercised without a database row. Nothing is persisted, and each property can be reassigned
 * freely.
 */
package com.pridador.bbt.tickets.dao

import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.model.db.TicketEmbeddedData
import com.pridador.bbt.tickets.PassengerType
import com.pridador.bbt.tickets.TicketApiState
import com.pridador.bbt.tickets.TicketState
import com.pridador.bbt.tickets.TicketType

import java.util.Date

class MockTicket(override var id: Long = 0) : ITicket {
    override var ticketId: String = ""
    override var bookingReference: String = ""
    override var apiState: TicketApiState = TicketApiState.UNKNOWN
    override var state: TicketState = TicketState.NOT_USED

    override var ticketType: TicketType = TicketType.CLASSIC
    override var leadPassenger: String = ""
    override var qrCode: String = "This is a mock ticket for testing purposes"
    override var validFrom: Date?= null
    override var usageFrom: Date ?= null
    override var validTill: Date ?= null
    override var usageTill: Date ?= null
    /**
     * -1 is the same value ObjectBoxTicketDao.putTicket stores when a DTO gives no usage days.
     */
    override var usageInDays: Int = -1

    /**
     * One entry for a single adult with quantity 1 that is not an inclusion.
     */
    override val embeddedData: MutableList<TicketEmbeddedData> = mutableListOf(
            TicketEmbeddedData(1,1, "", listOf(PassengerType.ADULT), listOf(1), false)
    )

    /**
     * A new City is built on every read, so two reads never return the same instance.
     */
    override val city: ICity
        get() = City(name = "london")
}
