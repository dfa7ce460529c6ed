/*
 * Extends TicketOverview with a booking reference and passes every other argument unchanged to the
 * parent constructor.
 */
package com.pridador.bbt.tickets.viewobjects

import com.pridador.bbt.tickets.TicketState
import java.util.Date

/**
 * Code holding a plain TicketOverview must check or cast the type to read bookingReference.
 */
class TicketOverviewWithBookingReference(title: String, expiration: Date?, dateType: TicketOverview.DateType, city: String,
                                         containedTickets: Int, state: TicketState, imageRes: Int,
                                         iconRes: Int, includedTicketIds: List<String>,
                                         val bookingReference: String):
        TicketOverview(title, expiration, dateType, city, containedTickets, state, imageRes, iconRes,
                includedTicketIds)
