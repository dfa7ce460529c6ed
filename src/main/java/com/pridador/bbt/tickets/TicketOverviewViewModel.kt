/*
 * Contract the ticket list screen uses to get ticket rows and to send buy, add and selection
 * actions.
 */
package com.pridador.bbt.tickets

import android.view.View

import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.tickets.viewobjects.TicketOverview

import io.reactivex.Observable

interface TicketOverviewViewModel {
    fun tickets(): Observable<ListEvent<TicketOverview>>

    fun buyTickets()

    fun addTickets()

    fun ticketSelected(sharedTransitionView: View?, ticketIds: List<String>)
}
