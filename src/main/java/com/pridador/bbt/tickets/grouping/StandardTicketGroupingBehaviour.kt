/*
 * Groups tickets into nested lists and orders ticket overviews for display. groupTickets splits
 * one list by state, then by booking reference, then by the set of embedded ids; each stage only
 * subdivides the groups of the stage before. sortTicketOverviews streams overviews by state and
 * booking, drops cancelled ones, and orders each booking with ticketSorter.
 */
package com.pridador.bbt.tickets.grouping

import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.tickets.TicketState
import com.pridador.bbt.tickets.TicketType
import com.pridador.bbt.tickets.TicketViewModel
import com.pridador.bbt.tickets.viewobjects.TicketOverview
import com.pridador.bbt.tickets.viewobjects.TicketOverviewWithBookingReference
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class StandardTicketGroupingBehaviour(private val res: TicketViewModel.TicketResources) :
    TicketGroupingBehaviour {
    /**
     * Compares only the first differing calendar field, so the result counts years, months or days
     * and is not a true day count: Jan 31 vs Feb 1 gives -1 (months). Time of day is ignored.
     */
    private fun dayDifference(startDate: Date, endDate: Date): Int {
        val calendar1 = Calendar.getInstance().apply {
            time = startDate
        }

        val calendar2 = Calendar.getInstance().apply {
            time = endDate
        }

        return when {
            calendar1[Calendar.YEAR] != calendar2[Calendar.YEAR] ->
                calendar1[Calendar.YEAR] - calendar2[Calendar.YEAR]
            calendar1[Calendar.MONTH] != calendar2[Calendar.MONTH] ->
                calendar1[Calendar.MONTH] - calendar2[Calendar.MONTH]
            else -> calendar1[Calendar.DAY_OF_MONTH] - calendar2[Calendar.DAY_OF_MONTH]
        }
    }

    private fun groupByBooking(groups: List<List<ITicket>>): List<List<ITicket>> {
        return groups.flatMap {
            // Groups keep first-seen order, then sort by the validTill of the first non-attraction
            // ticket; groups without one sort first because Kotlin puts null keys first.
            it.groupBy { it.bookingReference }.values.sortedBy {
                it.find { it.ticketType != TicketType.ATTRACTION }
                            ?.validTill
            }
        }
    }

    private fun groupByState(groups: List<List<ITicket>>): List<List<ITicket>> {
        return groups.flatMap {
            it.groupBy { it.state }.values.sortedBy {
                it.first().state
            }
        }
    }

    /**
     * Builds one group per set of embedded ids, so order and repeated ids do not matter.
     */
    private fun groupByEmbeddedIds(groups: List<List<ITicket>>): List<List<ITicket>> {
        return groups.flatMap { tickets ->
            val idMap = LinkedHashMap<List<Any?>, MutableList<ITicket>>()
            tickets.forEach { ticket ->
                var ids: List<Any?> = ticket.embeddedData.map { it.embeddedId }
                // tickets with the same embedded ids, in any order, share a group
                val keys = idMap.keys.find { it.containsAll(ids) && ids.containsAll(it) }
                val list = if (keys == null) {
                    mutableListOf()
                } else {
                    // Reuses the stored key so the put below replaces that entry instead of adding
                    // a second, equal-as-set key.
                    ids = keys
                    idMap[keys]!!
                }
                list.add(ticket)
                idMap[ids] = list
            }
            idMap.values
        }
    }

    /**
     * Puts the bus title first; otherwise orders by expiration day, with the title breaking ties
     * or standing in when either expiration is missing.
     */
    private val ticketSorter: Comparator<TicketOverview> = Comparator { t1, t2 ->
        if (t1.title != t2.title) {
            if (t1.title == res.titleBus) return@Comparator -1
            if (t2.title == res.titleBus) return@Comparator 1
        }
        if (t1.expiration == null || t2.expiration == null) return@Comparator t1.title.compareTo(
            t2.title
        )
        val daysDiff = dayDifference(t1.expiration!!, t2.expiration!!)
        if (daysDiff == 0) {
            t1.title.compareTo(t2.title)
        } else {
            daysDiff
        }
    }

    /**
     * Empty input gives an empty result, since groupBy on an empty list yields no groups.
     */
    override fun groupTickets(
        tickets: List<ITicket>
    ): List<List<ITicket>> = groupByEmbeddedIds(
        groupByBooking(
            groupByState(
                listOf(tickets)
            )
        )
    )

    override fun sortTicketOverviews(
        tickets: List<TicketOverviewWithBookingReference>
    ): Single<List<TicketOverview>> = Observable.fromIterable(tickets)
        // group and sort by ticket state
        .groupBy { it.state }
        .sorted { t1, t2 ->
            t1.key!!.compareTo(t2.key!!)
        }
        // group and sort by booking reference within each state
        .concatMap {
            // Cancelled tickets are dropped here, after grouping, so they never reach the result.
            it
                .filter { it.state != TicketState.CANCELLED }
                .groupBy { it.bookingReference }
                .concatMap { it.sorted(ticketSorter) }
        }
        .map { it as TicketOverview }
        .toList()
}
