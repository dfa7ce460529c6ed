package com.pridador.bbt.tickets.dao

import com.pridador.bbt.model.City
import com.pridador.bbt.model.Ticket

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RealmTicketDao {

    /**
     * A publish subject does not replay, so subscribers get only lists pushed after they join.
     */
    internal val ticketSubject = PublishSubject.create<List<Ticket>>()

    fun tickets(): Observable<List<Ticket>> {
        // The disk load comes first, then each list pushed to ticketSubject. concatWith subscribes
        // to the subject only once the load completes, so pushes made earlier are missed.
        return loadTickets().concatWith(ticketSubject)
    }

    /**
     * Always empty; a single ticket is not looked up
     */
    fun ticket(id: Int): Observable<Ticket> {
        return Observable.empty<Ticket>()
    }

    /**
     * Gets the tickets with the given ids
     */
    fun tickets(ticketIds: List<String>): Observable<List<Ticket>> {
        return Observable.create(TicketsByIdEmitter(ticketIds))
    }

    /**
     * Deletes all tickets
     */
    fun deleteAllTickets(): Completable {
        return Completable.create(DeleteAllTicketsEmitter()).doOnComplete(EmitTicketsAfterDelete(this))
    }

    /**
     * Updates the ticket statuses
     */
    fun updateTickets(updates: List<TicketStatusDto>): Completable {
        // The after-update action runs only on completion, never on error.
        return Completable.create(UpdateTicketsEmitter(updates)).doOnComplete(EmitTicketsAfterUpdate(this))
    }


    /**
     * Stores new tickets for the given city
     */
    fun putTicket(ticketDtos: List<TicketDto>, city: City): Completable {
        return Completable.create(PutTicketsEmitter(ticketDtos, city)).doOnComplete(EmitTicketsAfterPut(this))
    }

    /**
     * Deletes a ticket
     */
    fun deleteTicket(id: Int): Completable {
        return Completable.create(DeleteTicketEmitter(id)).doOnComplete(EmitTicketsAfterDelete(this))
    }

    /**
     * Get all the tickets from disk
     */
    internal fun loadTickets(): Observable<List<Ticket>> {
        return Observable.create(TicketLoader())
    }

}
