/*
 * Stands in for TicketInteractor with fixed in-memory data. A BehaviorSubject seeded with four
 * mock tickets backs tickets(), which exposes it read-only. deleteAllTickets replaces the list
 * with an empty INIT event, and updateTickets re-emits the current event after a delay. Adding or
 * deleting always yields a failed Result after 500 ms, and the promotion never emits.
 */
package com.pridador.bbt.tickets

import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.Result
import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.model.db.Ticket
import com.pridador.bbt.model.db.TicketEmbeddedData
import com.pridador.bbt.tickets.dao.MockTicket
import com.pridador.bbt.user.inbox.SpecialOffer
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MockTicketInteractor : TicketInteractor {
    /**
     * Subscribers of tickets() receive an INIT event with an empty list before the completable
     * finishes.
     */
    private fun emitClearedTickets(emitter: CompletableEmitter) {
        ticketSubject.onNext(
                ListEvent(ListEvent.Type.INIT, 0, listOf<ITicket>())
        )
        emitter.onComplete()
    }

    override fun deleteAllTickets(): Completable {
        // Nothing runs until subscription, and it then runs on the subscriber's thread, since no
        // scheduler is applied.
        return Completable.create { emitter -> emitClearedTickets(emitter) }
    }


    override fun deleteTicket(ticket: Ticket): Single<Result<Unit>> {
        // Always fails after 500 ms, and the delay emits on RxJava's computation scheduler, not
        // the caller's thread.
        return Single.just(Result.failed())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
    }

    override fun ticketPromotion(): Maybe<SpecialOffer> {
        // Maybe.never neither emits nor completes, so a subscriber waits with no offer and no
        // completion.
        return Maybe.never()
    }

    override fun tickets(ticketIds: List<String>): Observable<List<ITicket>> {
        // The ids are ignored, and every call yields one DELUXE mock ticket.
        return Observable.just(listOf<ITicket>(MockTicket().apply { ticketType = TicketType.DELUXE }))
    }

    /**
     * Each new subscriber immediately receives the latest event. The seed is an END event holding
     * a default ticket, an active one, an active ATTRACTION with id "123", and an expired one.
     */
    private val ticketSubject: BehaviorSubject<ListEvent<ITicket>> =
            BehaviorSubject.createDefault(ListEvent(ListEvent.Type.END, 0,
                    listOf<ITicket>(
                            MockTicket(),
                            MockTicket().apply {
                                state = TicketState.ACTIVE
                            },
                            MockTicket().apply {
                                // Clearing first leaves exactly one embedded entry, whatever
                                // MockTicket starts with.
                                embeddedData.clear()
                                embeddedData.add(
                                        TicketEmbeddedData(123,
                                                123,
                                                "",
                                                listOf(PassengerType.ADULT),
                                                listOf(1),
                                                false)
                                )
                                ticketId = "123"
                                state = TicketState.ACTIVE
                                ticketType = TicketType.ATTRACTION
                            },
                            MockTicket().apply {
                                state = TicketState.EXPIRED
                            }
                    )))

    override fun addTicket(bookingReference: String, name: String): Single<Result<Unit>> {
        return Single.just(Result.failed())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Pushes the current event again so subscribers redraw; the non-null assertion relies on the
     * subject having been created with a default value.
     */
    private fun reemitTickets(result: Result<Unit>) {
        ticketSubject.onNext(
                ticketSubject.value!!
        )
    }
    override fun updateTickets(): Single<Result<Unit>> {
        // Succeeds after 500 ms, then re-emits the ticket list on the delay's thread.
        return Single.just(Result.success())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).doOnSuccess { reemitTickets(it) }
    }

    override fun tickets(): Observable<ListEvent<ITicket>> {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return ticketSubject.hide()
    }

}
