/*
 * Carries a ticket's state and its nullable validity and usage dates, a subset of the fields in
 * TicketDto.
 */
package com.pridador.bbt.tickets.dao

import com.pridador.bbt.tickets.TicketApiState
import java.util.Date

data class TicketStatusDto(
    val ticketId: String,
    val ticketState: TicketApiState,
    val validFrom: Date?,
    val validTill: Date?,
    val usageFrom: Date?,
    val usageTill: Date?
)
