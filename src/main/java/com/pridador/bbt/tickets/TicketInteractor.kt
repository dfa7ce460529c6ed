/*
 * Contract for ticket storage and sync as Rx streams: adding a ticket by booking reference and
 * name, deleting one or all, reading tickets as list events or by id, refreshing them, and an
 * optional promotion.
 */
package com.pridador.bbt.tickets

import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.Result
import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.model.db.Ticket
import com.pridador.bbt.user.inbox.SpecialOffer

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface TicketInteractor {

    fun addTicket(bookingReference: String, name: String): Single<Result<Unit>>

    fun deleteTicket(ticket: Ticket): Single<Result<Unit>>

    fun tickets(): Observable<ListEvent<ITicket>>

    fun tickets(ticketIds: List<String>): Observable<List<ITicket>>

    fun updateTickets(): Single<Result<Unit>>

    fun deleteAllTickets(): Completable

    fun ticketPromotion(): Maybe<SpecialOffer>

}
