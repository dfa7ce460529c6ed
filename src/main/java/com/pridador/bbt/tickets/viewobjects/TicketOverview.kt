/*
 * Summarises a group of tickets: title, expiry date and its kind, city, count, state, two resource
 * ints and the included ticket ids.
 */
package com.pridador.bbt.tickets.viewobjects

import com.pridador.bbt.tickets.TicketState
import java.util.Date

open class TicketOverview(val title: String, val expiration: Date?, val dateType: DateType, val city: String,
                          val containedTickets: Int, val state: TicketState, val imageRes: Int,
                          val iconRes: Int, val includedTicketIds: List<String>){
    /**
     * EXPIRED_ON exists only here and not in TicketDetails.DateType, so the two enums are not
     * interchangeable.
     */
    enum class DateType{
        USE_BY, VALID_TILL, EXPIRED_ON
    }
}
