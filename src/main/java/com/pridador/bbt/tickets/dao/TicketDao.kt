/*
 * The storage contract for tickets. Reads return Observables, writes return Completables, and
 * status updates report through a Single.
 */
package com.pridador.bbt.tickets.dao

import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.Ticket

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TicketDao {
    fun tickets(ticketIds: List<String>): Observable<List<Ticket>>
    fun ticket(id: Long): Observable<Ticket>
    fun tickets(): Observable<List<Ticket>>
    fun putTicket(ticketDtos: List<TicketDto>, city: ICity): Completable
    fun deleteAllTickets(): Completable
    fun deleteTicket(id: Long): Completable
    /**
     * The Boolean says whether any ticket became LIVE.
     */
    fun updateTickets(updates: List<TicketStatusDto>): Single<Boolean>
}
