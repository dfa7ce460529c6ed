/*
 * Turns booking responses from TicketApi into TicketDto records, stores them per city through
 * TicketDao, refreshes the status of stored tickets and exposes stored tickets as streams.
 * addTicket fetches one booking, checks both status fields, converts the response with
 * ticketsFromNetworkResponse and hands the result to saveTickets. saveTickets groups tickets by
 * city and matches each group to a city from CityDao. updateTickets takes the booking references
 * currently in the database, asks the API for each one's status and writes all updates in one DAO
 * call; if a ticket became active, it sends an on-tour event with the current city. Both public
 * flows log failures, emit Result.failed instead of an error, and subscribe on the io scheduler.
 */
package com.pridador.bbt.tickets

import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.Result
import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.model.db.Ticket
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.tickets.dao.TicketDao
import com.pridador.bbt.tickets.dao.TicketDto
import com.pridador.bbt.tickets.dao.TicketStatusDto
import com.pridador.bbt.tickets.network.GetTicketResponse
import com.pridador.bbt.tickets.network.GetTicketStatusResponse
import com.pridador.bbt.tickets.network.TicketApi
import com.pridador.bbt.user.UserEngagementModel
import com.pridador.bbt.user.inbox.TicketPromotionInbox

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class TicketInteractorImpl @Inject constructor(
    private val inbox: TicketPromotionInbox,
    private val api: TicketApi,
    private val dao: TicketDao,
    private val cityDao: CityDao,
    private val onboardDao: OnboardDao,
    private val userEngagementModel: UserEngagementModel
) : TicketInteractor {

    /**
     * Faults in a single ticket are logged and only drop that ticket. A missing lead guest last
     * name, or a branch whose tickets all fail while nothing has been collected yet, throws
     * instead. The emptiness check counts tickets gathered across all branches so far. Example:
     * branch A yields 1 ticket and branch B's 2 tickets both fail, so 1 ticket is returned; if A's
     * tickets all fail first, the method throws.
     */
    @Throws(IllegalArgumentException::class)
    fun ticketsFromNetworkResponse(response: GetTicketResponse): List<TicketDto> {
        val tickets = mutableListOf<TicketDto>()

        // Computed once, outside the per-ticket try, so a missing last name fails the whole
        // response.
        val leadGuest = leadGuestName(response)

        // tickets are grouped in branches, so collect them from every branch
        response.bookingResult?.branch?.forEach { branch ->

            branch.tickets?.let {
                it.forEach { ticket ->
                    try {
                        val id = ticket.ticketId
                        // Checked inside the per-ticket try, so a missing reference makes every
                        // ticket fail and then trips the none-converted check.
                        val bookingReference = response.bookingResult?.bookingReference
                            ?: throw IllegalArgumentException("Booking reference missing")
                        val branchName = branch.name
                        val state = ticketApiState(ticket.state)
                        val type = ticketType(ticket.barCodeCategory)
                        val barcode = ticket.ticketBarCode
                        val validFrom = parseDate(ticket.validFrom)
                        val validTo = parseDate(ticket.validTill)
                        val usageInDays = ticket.usageInDays?.toInt()
                        val usageFrom = parseDate(ticket.usageFrom)
                        val usageTill = parseDate(ticket.usageTill)
                        val extras = ticketExtras(ticket)
                        val barcodeData = toEmbeddedData(ticket.embeddedInBarcode)

                        val validTicket = TicketDto(
                            id,
                            bookingReference,
                            branchName,
                            state,
                            type,
                            leadGuest,
                            barcode,
                            validFrom,
                            validTo,
                            usageInDays,
                            usageFrom,
                            usageTill,
                            extras,
                            barcodeData
                        )
                        tickets.add(validTicket)

                    } catch (e: NumberFormatException) {
                        Timber.e("Error converting response")
                    } catch (e: IllegalArgumentException) {
                        Timber.e("Error converting response")
                    }
                }

                // none of the tickets could be converted
                if (it.isNotEmpty() && tickets.size == 0) {
                    throw IllegalArgumentException("None of the included tickets could be converted!")
                }
            }
        }

        return tickets
    }

    /**
     * A null list throws and drops the ticket. Passengers become two parallel lists, categories
     * and quantities, that share indexes. isInclusion must be exactly lowercase "true" or "false".
     */
    private fun toEmbeddedData(list: List<GetTicketResponse.BarcodeData>?): List<TicketDto.EmbeddedData> {
        return list?.map {
            TicketDto.EmbeddedData(
                it.id!!.toLong(),
                it.name!!,
                it.passengers.map { passengerType(it.category) },
                it.passengers.map { it.quantity.toInt() },
                // map from String to boolean
                when (it.isInclusion) {
                    "true" -> true
                    "false" -> false
                    else -> throw IllegalArgumentException("Invalid isInclusion value")
                }
            )
        } ?: throw IllegalArgumentException("Barcode data missing")
    }

    /**
     * Returns an empty list whatever ticket is passed.
     */
    private fun ticketExtras(ticket: GetTicketResponse.Ticket): List<String> {
        return listOf()
    }

    /**
     * The match ignores case, so "adult" gives ADULT. Any other category throws and drops the
     * whole ticket.
     */
    private fun passengerType(s: String): PassengerType =
        when {
            "ADULT".equals(s, ignoreCase = true) -> PassengerType.ADULT
            "CHILD".equals(s, ignoreCase = true) -> PassengerType.CHILD
            "FAMILY".equals(s, ignoreCase = true) -> PassengerType.FAMILY
            else -> throw IllegalArgumentException("Passenger type not supported")
        }

    /**
     * Example: "Ann" and "Lee" give "Ann Lee". A null or empty first name gives just "Lee", with
     * no leading space.
     */
    private fun leadGuestName(response: GetTicketResponse): String {
        val firstName = response.bookingResult?.leadGuest?.firstname
        val lastName = response.bookingResult?.leadGuest?.lastname
            ?: throw IllegalArgumentException("Booking is missing lead guest name!")
        // add whitespace only if first name is not empty
        return "${firstName ?: ""}${if (!firstName.isNullOrEmpty()) " " else ""}$lastName"
    }

    /**
     * The match is exact and case-sensitive. Null or unrecognised states become UNKNOWN rather
     * than failing, unlike ticketType.
     */
    private fun ticketApiState(state: String?) =
        when (state) {
            "CANCELLED" -> TicketApiState.CANCELLED
            "EXPIRED" -> TicketApiState.EXPIRED
            "LIVE" -> TicketApiState.LIVE
            "USED" -> TicketApiState.USED
            "REFUNDED" -> TicketApiState.REFUNDED
            "BEFORE_VP" -> TicketApiState.BEFORE_VP
            else -> TicketApiState.UNKNOWN
        }


    /**
     * Only the exact strings "HoHo" and "Attr" are accepted. Null or any other value throws, which
     * drops the ticket.
     */
    private fun ticketType(ticketType: String?) =
        when (ticketType) {
            "HoHo" -> TicketType.CLASSIC
            "Attr" -> TicketType.ATTRACTION
            null -> throw IllegalArgumentException("Missing barcode category")
            else -> throw IllegalArgumentException("Unknown barcode category")
        }

    /**
     * Produces one TicketStatusDto per status entry. A malformed date here errors the whole
     * updateTickets stream.
     */
    private fun toTicketStatusDtos(it: List<GetTicketStatusResponse>) =
        it.map {
            TicketStatusDto(
                it.ticketId,
                ticketApiState(it.state),
                parseDate(it.validFrom),
                parseDate(it.validTill),
                parseDate(it.usageFrom),
                parseDate(it.usageTill)
            )
        }

    // seconds since epoch, possibly fractional
    private fun parseDate(date: String?) = when {
        // Null or blank input gives null; otherwise the seconds are scaled to milliseconds.
        // Example: "1500000000.5" becomes 1500000000500 ms. Non-numeric text throws
        // NumberFormatException.
        date == null || date.isBlank() -> null
        else -> Date((date.toDouble() * 1000).toLong())
    }

    /**
     * Result.success is emitted only after saveTickets completes. Both the top-level status and
     * the booking result status must equal "SUCCESS".
     */
    override fun addTicket(bookingReference: String, name: String) =
        api.getTicket(bookingReference, name)
            // retry once
            .retry(1)
            .flatMap {
                if (it.status == "SUCCESS" && it.bookingResult?.status == "SUCCESS") {
                    saveTickets(ticketsFromNetworkResponse(it))
                        .toSingleDefault(Result.success())
                } else {
                    Timber.tag(TicketInteractorImpl::class.java.simpleName)
                        .e("Downloading tickets failed with server message: ${it.message}")
                    Single.just(Result.failed())
                }
            }
            .doOnError {
                Timber.tag(TicketInteractorImpl::class.java.simpleName)
                    .e("Downloading tickets failed: ${it.message}")
            }
            .onErrorReturn {
                // This also covers exceptions thrown by ticketsFromNetworkResponse and a getTicket
                // error that persists after the retry.
                Result.failed()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Get all unique booking references from tickets in DB
     */
    private fun bookingReferences(): Observable<String> {
        // firstElement reads one snapshot, so the stream completes instead of following later
        // database changes. distinct collapses tickets that share a booking reference.
        return dao.tickets().firstElement().toObservable().flatMapIterable { it }
            .map { it.bookingReference }
            .distinct()
    }

    override fun deleteTicket(ticket: Ticket): Single<Result<Unit>> {
        TODO("not implemented")
    }

    override fun ticketPromotion() = inbox.ticketPromotion()

    /**
     * collectInto merges the per-booking status lists so the DAO gets a single update. If no
     * ticket became active, or the current city emits nothing, the Maybe completes empty and the
     * result is still success.
     */
    override fun updateTickets() =
        bookingReferences()
            .flatMapSingle { api.getTicketStatus(it) }
            .map(::toTicketStatusDtos)
            .collectInto(mutableListOf<TicketStatusDto>()) { oldList, newList ->
                oldList.addAll(newList)
            }
            // update DB
            .flatMap { ticketStatusUpdates ->
                dao.updateTickets(ticketStatusUpdates)
                    .doOnSubscribe { println("updating ticket") }
            }
            // filter out if no ticket got active
            .filter { ticketBecameActive ->
                ticketBecameActive
            }
            // get current city, we just go with the first one here
            .zipWith(
                onboardDao.currentCity().firstElement(),
                BiFunction<Boolean, String, String> { _, cityId ->
                    cityId
                }
            )
            .flatMapCompletable {
                // onErrorComplete keeps a failed engagement event from turning the already applied
                // ticket update into Result.failed.
                userEngagementModel.sendOnTourEvent(
                    Date(),
                    it
                ).onErrorComplete()
            }
            .andThen(Single.just(Result.success()))
            .doOnError {
                Timber.tag(TicketInteractorImpl::class.java.simpleName)
                    .e("Updating tickets failed: ${it.message}")
            }
            .onErrorReturn {
                Result.failed()
            }
            .subscribeOn(Schedulers.io())


    /**
     * Tickets are grouped by their city, which was filled from the branch name. Each group is
     * matched to a city by name, ignoring case. Groups whose city is not found complete without
     * being stored.
     */
    private fun saveTickets(list: List<TicketDto>): Completable {
        return cityDao.getCities()
            .flatMapCompletable { cities ->
                Observable.fromIterable(list)
                    .groupBy { it.city }
                    .flatMapCompletable { observable ->
                        observable.toList()
                            .flatMapCompletable { ticketDtos ->
                                // tickets of a city that isn't known are skipped
                                cities.find { it.name.equals(ticketDtos.first().city, true) }
                                    ?.let {
                                        // The whole group for one city is stored in one call,
                                        // together with the matched city.
                                        dao.putTicket(ticketDtos, it)
                                    } ?: Completable.complete()
                            }
                    }
            }
    }

    override fun tickets(ticketIds: List<String>): Observable<List<ITicket>> {
        return dao.tickets(ticketIds).map { it }
    }

    override fun deleteAllTickets(): Completable {
        return dao.deleteAllTickets()
    }

    override fun tickets(): Observable<ListEvent<ITicket>> {
        // Every emission, not just the first, is wrapped as an INIT event at index 0 carrying the
        // full list. The cast throws ClassCastException if an element is not a Ticket.
        return dao.tickets()
            .map { it.map { ticket -> ticket as Ticket } }
            .map {
                ListEvent(
                    ListEvent.Type.INIT,
                    0,
                    it
                )
            }
    }

}
