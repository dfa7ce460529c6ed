package com.pridador.bbt.model.db

import com.pridador.bbt.tickets.TicketApiState
import com.pridador.bbt.tickets.TicketState
import com.pridador.bbt.tickets.TicketType

import java.util.Date

/**
 * Ticket fields as stored, with state read-only; Ticket works it out from apiState and usageFrom.
 */
interface ITicket {
    var id: Long

    /**
     * Read-only through this interface; Ticket backs both with ObjectBox relations.
     */
    val embeddedData: List<TicketEmbeddedData>
    val city: ICity

    var ticketType: TicketType

    /**
     * Valid from shows from which date this ticket can be used. (can not be used before)
     */
    var validFrom: Date?

    /**
     * Valid till shows the last date this ticket can be used.
     */
    var validTill: Date?


    /**
     * Usage from shows when ticket is first scanned
     */
    var usageFrom: Date?


    /**
     * Usage till shows till what date the ticket can be used
     */
    var usageTill: Date?

    /**
     * Usage in days shows for how many days this ticket will be valid once it is first used
     */
    var usageInDays: Int
    /**
     * state of the ticket
     */
    val state: TicketState

    /**
     * ID of the ticket
     */
    var ticketId: String
    /**
     * API state
     */
    var apiState: TicketApiState

    /**
     * Lead passenger of the ticket
     */
    var leadPassenger: String

    /**
     * QR code for the ticket
     */
    var qrCode: String

    /**
     * Booking reference (code)
     */
    var bookingReference: String
}
