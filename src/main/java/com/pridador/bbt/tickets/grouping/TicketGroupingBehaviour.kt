/*
 * Contract for splitting tickets into display groups and ordering ticket overviews, the second
 * asynchronously through a single emitted list.
 */
package com.pridador.bbt.tickets.grouping

import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.tickets.viewobjects.TicketOverview
import com.pridador.bbt.tickets.viewobjects.TicketOverviewWithBookingReference
import io.reactivex.Single

interface TicketGroupingBehaviour {
    fun groupTickets(tickets: List<ITicket>): List<List<ITicket>>
    fun sortTicketOverviews(tickets: List<TicketOverviewWithBookingReference>): Single<List<TicketOverview>>
}
