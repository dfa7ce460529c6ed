/*
 * Turns a list of ticket overviews into a sectioned RecyclerView list. setTickets groups tickets
 * by state into titled sections, and each section takes one header row followed by one row per
 * ticket. locatePosition maps a flat adapter position back to its section and ticket index, so
 * that getItemViewType and onBindViewHolder can pick and fill either a header TextView or a ticket
 * holder. Ticket holders share one click subject, which callers observe through itemClicks.
 */
package com.pridador.bbt.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridador.bbt.R
import com.pridador.bbt.tickets.viewobjects.TicketOverview

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

class TicketsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val sections: ArrayList<Section> = arrayListOf()
    private val itemClickSubject: PublishSubject<Pair<View, List<String>>> = PublishSubject.create()

    private class Section(val title: String, val tickets: List<TicketOverview>, val active: Boolean)
    private class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {}

    /**
     * Walks the sections keeping i at the current section's header position; with sections of 2
     * and 3 tickets the headers sit at 0 and 3, so position 4 fails 4 <= 0+2, moves i to 3, then
     * matches 4 <= 3+3 and yields item 4-3-1 = 0, while position 3 yields -1.
     */
    private fun locatePosition(position: Int): Pair<Section, Int> {
        // Default to the first
        var section = sections.first()
        var i = 0
        // View holders are made up of the section header and the items for each section
        // This code finds the correct section and item for the view holder
        // Returning -1 signifies the section header otherwise it's the item index
        for (s in sections) {
            if (position <= i + s.tickets.size) {
                section = s
                break
            }
            i += s.tickets.size + 1
        }
        return section to if (position - i - 1 >= 0) position - i - 1 else -1
    }

    /**
     * Each section adds one header row plus its tickets, so sections of 2 and 3 tickets give 7
     * rows.
     */
    override fun getItemCount(): Int {
        var s = 0
        sections.forEach { s += it.tickets.size + 1 }
        return s
    }

    override fun getItemViewType(position: Int): Int {
        val (_, item) = locatePosition(position)
        // Type 1 marks header rows and type 2 ticket rows; onCreateViewHolder branches on the same
        // numbers.
        return if (item == -1) 1 else 2
    }

    /**
     * hide() hands out the subject only as an Observable, so subscribers cannot emit clicks of
     * their own.
     */
    fun itemClicks(): Observable<Pair<View, List<String>>> = itemClickSubject.hide()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (sections.isEmpty()) return
        val (section, item) = locatePosition(position)
        with(holder) {
            if (this is TicketOverviewViewHolder) {
                setItem(section.tickets[item])
            } else {
                (this as TextViewHolder).textView.let {
                    it.text = section.title
                    // Only the active section's header is drawn in white; the other headers use
                    // the unselected grey.
                    it.setTextColor(ContextCompat.getColor(it.context, if (section.active) R.color.white else R.color.unselected_grey))
                }
            }
        }
    }

    override fun onCreateViewHolder(root: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return if (itemType == 1) {
            val view = inflater.inflate(R.layout.item_ticket_header, root, false) as TextView
            TextViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_ticket, root, false)
            // Every ticket holder gets the same itemClickSubject, which is how its clicks reach
            // itemClicks subscribers.
            TicketOverviewViewHolder(view, TicketOverviewViewHolder.dateFormatter, itemClickSubject)
        }
    }

    /**
     * Sections are rebuilt in a fixed order (active, not used, expired), and a state with no
     * tickets gets no section and no header.
     */
    fun setTickets(tickets: List<TicketOverview>) {
        sections.clear()
        val activeTickets = tickets.filter { it.state == TicketState.ACTIVE }
        val notUsedTickets = tickets.filter { it.state == TicketState.NOT_USED }
        val expiredTickets = tickets.filter { it.state == TicketState.EXPIRED }
        if (activeTickets.isNotEmpty()) sections.add(Section(context.getString(R.string.active_tickets), activeTickets, true))
        if (notUsedTickets.isNotEmpty()) sections.add(Section(context.getString(R.string.not_used), notUsedTickets, false))
        if (expiredTickets.isNotEmpty()) sections.add(Section(context.getString(R.string.expired), expiredTickets, false))
        notifyDataSetChanged()
    }
}
