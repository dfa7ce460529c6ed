/*
 * Stores tickets and their embedded data in two ObjectBox boxes and exposes the results as RxJava
 * streams. Reads go through ObjectBox queries. putTicket and updateTickets match incoming records
 * to stored rows by ticketId rather than by database id. Embedded data lives in its own box, so
 * every write or delete of a ticket also removes that ticket's old embedded rows. All work sits
 * inside fromAction or fromCallable, so nothing runs until the caller subscribes.
 */
package com.pridador.bbt.tickets.dao

import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.Ticket
import com.pridador.bbt.model.db.TicketEmbeddedData
import com.pridador.bbt.model.db.Ticket_
import com.pridador.bbt.tickets.TicketApiState

import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ObjectBoxTicketDao(
    private val box: Box<Ticket>,
    private val embeddedDataBox: Box<TicketEmbeddedData>
) : TicketDao {

    /**
     * RxQuery.observable emits the matching list once and then again each time the box changes, so
     * subscribers see later writes.
     */
    override fun tickets(ticketIds: List<String>): Observable<List<Ticket>> {
        return RxQuery.observable(
            box.query()
                .`in`(Ticket_.ticketId, ticketIds.toTypedArray())
                .build()
        )
    }

    /**
     * One-shot read that does not track later changes. For an unknown id box.get returns null, and
     * RxJava 2 turns a null from fromCallable into an error.
     */
    override fun ticket(id: Long): Observable<Ticket> {
        return Observable.fromCallable {
            box.get(id)
        }
    }

    override fun tickets(): Observable<List<Ticket>> {
        return RxQuery.observable(box.query().build())
    }

    /**
     * Upsert: a DTO whose ticketId is already stored updates that row, and any other DTO creates a
     * new Ticket.
     */
    override fun putTicket(ticketDtos: List<TicketDto>, city: ICity): Completable {
        // The cast runs when putTicket is called, not on subscription, so a non-City argument
        // throws before any Completable is returned.
        city as City
        return Completable.fromAction {
            // A single query fetches every stored ticket named by the DTOs, so the loop below
            // needs no per-ticket lookups.
            val existingTickets = box
                .query()
                .`in`(
                    Ticket_.ticketId,
                    ticketDtos.map { it.ticketId }.toTypedArray()
                ).build()
                .find()

            val tickets = ticketDtos.map { ticketDto ->
                // reuse the stored ticket if present, else create a new one
                val ticket = existingTickets.find { it.ticketId == ticketDto.ticketId }
                    ?: Ticket()
                ticket.ticketId = ticketDto.ticketId
                ticket.bookingReference = ticketDto.bookingReference
                ticket.apiState = ticketDto.state
                ticket.ticketType = ticketDto.ticketType
                ticket.leadPassenger = ticketDto.leadPassenger
                ticket.qrCode = ticketDto.qrCode
                ticket.validFrom = ticketDto.validFrom
                ticket.validTill = ticketDto.validTill
                // A missing usageInDays is stored as -1.
                ticket.usageInDays = ticketDto.usageInDays ?: -1
                ticket.usageFrom = ticketDto.usageFrom
                ticket.usageTill = ticketDto.usageTill
                ticket.setCity(city as City)
                // replace the old embedded data with the new one
                if(ticket.embeddedData.isNotEmpty()) {
                    // Stale embedded rows are deleted from their own box before the DTO's entries
                    // are added.
                    embeddedDataBox.remove(ticket.embeddedData)
                }
                ticket.embeddedData.addAll(ticketDto.embeddedData.map {
                    // id 0 tells ObjectBox to assign a fresh id on put.
                    TicketEmbeddedData(
                        id = 0,
                        embeddedId = it.id,
                        attractionName = it.name,
                        passengers = it.passengers,
                        quantity = it.passengerQuantity,
                        isInclusion = it.isInclusion
                    )
                })
                ticket
            }
            // All new and updated tickets are written in a single put after mapping.
            box.put(tickets)
        }
    }


    /**
     * Embedded data is cleared before tickets, so no embedded rows outlive their owners.
     */
    override fun deleteAllTickets() = Completable.fromAction{
        embeddedDataBox.removeAll()
        box.removeAll()
    }

    /**
     * The embedded rows are removed only when the ticket exists. box.remove(id) still runs for an
     * unknown id and removes nothing.
     */
    override fun deleteTicket(id: Long) = Completable.fromAction{
        val ticket = box.get(id)
        if (ticket != null) {
            val embeddedData = ticket.embeddedData
            if(null != embeddedData && embeddedData.isNotEmpty()) {
                embeddedDataBox.remove(embeddedData)
            }
        }
        box.remove(id)
    }
    /**
     * Emits true if any stored ticket moves from a non-LIVE state to LIVE. For example, UNKNOWN
     * updated to LIVE gives true, while LIVE updated to LIVE gives false.
     */
    override fun updateTickets(updates: List<TicketStatusDto>): Single<Boolean> {
        return Single.fromCallable {
            val oldTickets = box
                .query()
                .`in`(Ticket_.ticketId, updates.map { it.ticketId }.toTypedArray())
                .build()
                .find()

            var changedToLive = false
            // Updates whose ticketId is not stored are ignored, so this never creates tickets.
            oldTickets.forEach {ticket ->
                val ticketToAction = updates.find { it.ticketId == ticket.ticketId }
                if(null != ticketToAction) {
                    if (ticket.apiState != TicketApiState.LIVE && ticketToAction.ticketState == TicketApiState.LIVE) {
                        changedToLive = true
                    }
                    ticket.apiState = ticketToAction.ticketState
                    // The dates are overwritten as given, including with null. usageInDays is left
                    // unchanged.
                    ticket.validFrom = ticketToAction.validFrom
                    ticket.validTill = ticketToAction.validTill
                    ticket.usageFrom = ticketToAction.usageFrom
                    ticket.usageTill = ticketToAction.usageTill
                }
            }
            // Every queried ticket is written back, even when no field changed.
            box.put(oldTickets)
            changedToLive
        }
    }

}
