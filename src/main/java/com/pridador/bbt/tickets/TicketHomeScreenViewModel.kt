/*
 * Contract for the ticket home screen: a stream of active ticket overviews, a selection input, and
 * a stream of the view and details to show.
 */
package com.pridador.bbt.tickets

import android.view.View

import com.pridador.bbt.tickets.viewobjects.TicketDetails
import com.pridador.bbt.tickets.viewobjects.TicketOverview

import io.reactivex.Observable

interface TicketHomeScreenViewModel {

    fun activeBusTicket(): Observable<List<TicketOverview>>

    fun ticketSelected(sharedTransitionView: View?, ticketIds: List<String>)

    fun showTicketDetails(): Observable<Pair<View?, List<TicketDetails>>>

}
