/*
 * Binds one ticket summary to a list row and reports taps on it. setItem stores the ticket and
 * fills the title, expiry text, city, passenger count, picture and type icon. It also styles the
 * row as usable or greyed out depending on the ticket state. The click listener, set once in init,
 * reads that stored ticket when tapped, so setItem must run before any tap. A tap pushes the
 * picture view and the included ticket ids into itemClickSubject.
 */
package com.pridador.bbt.tickets

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridador.bbt.R
import com.pridador.bbt.tickets.viewobjects.TicketOverview
import com.squareup.picasso.Picasso

import io.reactivex.Observer

import java.text.SimpleDateFormat
import java.util.TimeZone

class TicketOverviewViewHolder(
    view: View,
    private val dateFormatter: SimpleDateFormat,
    private val itemClickSubject: Observer<Pair<View, List<String>>>
) :
    RecyclerView.ViewHolder(view) {

    init {
        // The listener reads ticket, a lateinit, only when a tap happens; a tap before the first
        // setItem would throw UninitializedPropertyAccessException.
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    private val context: Context = itemView.context

    private val titleView: TextView = itemView.findViewById(R.id.tv_ticket_title)
    private val useByView: TextView = itemView.findViewById(R.id.tv_use_by)
    private val cityView: TextView = itemView.findViewById(R.id.tv_city)
    private val ticketNumberView: TextView = itemView.findViewById(R.id.tv_ticket_number)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_ticket_image)
    /**
     * The tint uses SRC_IN, so every icon loaded later is drawn in unselected_grey whatever its
     * own colours are.
     */
    private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_ticket_type_icon).apply {
        colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.unselected_grey), PorterDuff.Mode.SRC_IN
        )
    }

    private val backgroundView: View = itemView.findViewById(R.id.cl_ticket_background)

    /**
     * Holds the item from the latest setItem; onItemClick reads its includedTicketIds.
     */
    private lateinit var ticket: TicketOverview

    companion object {
        /**
         * The pattern gives text such as "5 Mar 2021", with the time zone fixed to GMT.
         */
        private val gmtDateFormat = SimpleDateFormat("d MMM yyyy").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        val dateFormatter: SimpleDateFormat
            get() = gmtDateFormat

        private fun onItemClick(holder: TicketOverviewViewHolder, view: View) {
            // The picture view goes out as the first element so the receiver can use it for a
            // shared transition; the clicked view argument is ignored.
            holder.itemClickSubject.onNext(Pair(holder.imageView, holder.ticket.includedTicketIds))
        }
    }

    /**
     * Inside the instance, dateFormatter is the constructor's formatter, not the companion getter.
     */
    private fun updateExpiration() {
        val expiration = ticket.expiration
        if (expiration != null) {
            // The dateType picks the wording, e.g. USE_BY fills the use_by_date string with the
            // formatted date.
            val string = when (ticket.dateType) {
                TicketOverview.DateType.USE_BY ->
                    context.getString(R.string.use_by_date, dateFormatter.format(expiration))
                TicketOverview.DateType.VALID_TILL ->
                    context.getString(R.string.valid_until_date, dateFormatter.format(expiration))
                TicketOverview.DateType.EXPIRED_ON ->
                    context.getString(R.string.expired_on_date, dateFormatter.format(expiration))
            }
            useByView.text = string
            useByView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the row's space, so rows with and without a date keep the same
            // layout.
            useByView.visibility = View.INVISIBLE
        }
    }

    fun setItem(item: TicketOverview) {
        ticket = item

        titleView.text = item.title
        updateExpiration()
        cityView.text = ticket.city
        val res = context.resources
        val containedTickets = ticket.containedTickets
        // containedTickets picks the plural form and also fills the number placeholder, e.g. 3
        // selects the "other" form showing 3.
        ticketNumberView.text = res.getQuantityString(R.plurals.plural_passengers, containedTickets, containedTickets)

        Picasso.with(imageView.context)
            .load(ticket.imageRes)
            .fit()
            .centerCrop()
            .into(imageView)
        Picasso.with(iconView.context)
            .load(ticket.iconRes)
            .fit()
            .centerInside()
            .into(iconView)

        // Only ACTIVE and NOT_USED render as usable and clickable. A recycled row must reset its
        // filter, colours and clickability here because they may still carry another ticket's
        // styling.
        if (item.state == TicketState.ACTIVE || item.state == TicketState.NOT_USED) {
            imageView.colorFilter = null
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            itemView.isClickable = true
        } else {
            val matrix = ColorMatrix()
            // A saturation of 0 turns the picture greyscale for EXPIRED and CANCELLED tickets.
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGrey))
            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.unselected_grey_light))

            itemView.isClickable = false
        }
    }
}
