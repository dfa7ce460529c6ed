/*
 * Binds a list of TicketDetails into flippable ticket cards for a RecyclerView, each showing
 * passenger data, a GMT date, a coloured type label and a QR bitmap encoded off the main thread.
 * setTicketDetails replaces the whole list, and every bind goes through the payload overload of
 * onBindViewHolder, where a non-empty payload (sent by handleBackPress) asks the card to flip to
 * its front. The first bind of all, if it is position 0, starts a slide-in animation that waits a
 * second unless slideInTicketsNow was called first; a later call can also pull a waiting animation
 * forward. Each card stores whether its back is showing in its shared TicketDetails object.
 */
package com.pridador.bbt.tickets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridador.bbt.R
import com.pridador.bbt.tickets.viewobjects.TicketDetails
import com.pridador.bbt.ui.BarcodeEncoder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlin.math.min

import uk.co.zalnovia.uicomponents.fliplayout.FlipLayout

import timber.log.Timber

class TicketDetailsAdapter(context: Context) : RecyclerView.Adapter<TicketDetailsAdapter.TicketDetailsViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val tickets = ArrayList<TicketDetails>()
    private val barcodeEncoder = BarcodeEncoder()
    /**
     * The pattern gives an unpadded day, a short month name in the default locale and a two-digit
     * year, always rendered in GMT whatever the device zone.
     */
    private val dateFormat = SimpleDateFormat("d MMM yy").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    /**
     * Kept so slideInTicketsNow can move the start time of an animation already attached to a
     * view.
     */
    private var slideAnimation: Animation? = null
    private var slideInNow = false
    /**
     * True only until the first bind of any position, so the slide-in runs at most once per
     * adapter and never if position 0 is not the first bound.
     */
    private var pendingSlideIn = true

    override fun getItemCount() = tickets.size

    /**
     * Returns true when the card's back is showing and a flip back has been requested, so the
     * caller should consume the back press; false means it should handle it itself. The position
     * must be inside the list.
     */
    fun handleBackPress(position: Int): Boolean {
        if (tickets[position].backDisplayed) {
            notifyItemChanged(position, true) //Flip back to front
            return true
        }
        return false
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * it is set again.
     */
    fun setTicketDetails(tickets: List<TicketDetails>) {
        this.tickets.clear()
        this.tickets.addAll(tickets)
        notifyDataSetChanged()
    }

    /**
     * Call to start the slide in animation now.
     */
    fun slideInTicketsNow() {
        slideInNow = true
        // For example, a start time of now + 1000 set by startSlideIn becomes now + 50, while a
        // start time of -1 (start on the first frame) stays -1 because it is already smaller.
        slideAnimation?.let {
            //Start in 50 ms, or now if it's already due to start in less
            it.startTime = min(it.startTime, AnimationUtils.currentAnimationTimeMillis() + 50)
        }
    }

    override fun onCreateViewHolder(root: ViewGroup, type: Int): TicketDetailsViewHolder =
            TicketDetailsViewHolder(inflater.inflate(R.layout.item_ticket_detail, root, false))

    override fun onBindViewHolder(holder: TicketDetailsViewHolder, position: Int) {
        //This method won't be called
    }

    /**
     * Every bind goes through here; a payload is only passed by handleBackPress, so a non-empty
     * list means flip to the front, and a full bind just shows the front.
     */
    @SuppressLint("MissingSuperCall") //We want to skip super, as that will trigger onBindViewHolder(holder, position)
    override fun onBindViewHolder(holder: TicketDetailsViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.setItem(tickets[position], payloads.isNotEmpty())
        if (position == 0 && pendingSlideIn) {
            startSlideIn(holder.itemView)
        }
        // Cleared after whatever position is bound first, not only position 0.
        pendingSlideIn = false
    }

    private fun startSlideIn(view: View) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.ticket_slide_in)
        // -1 starts the animation on its first drawn frame; otherwise it waits one second from the
        // current animation clock.
        anim.startTime = if (slideInNow) -1L else AnimationUtils.currentAnimationTimeMillis() + 1000
        slideAnimation = anim
        view.animation = anim
    }

    /**
     * Inner so it can share the adapter's barcode encoder and date format.
     */
    inner class TicketDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val leadPassengerView: TextView = itemView.findViewById(R.id.tv_lead_passenger)
        private val passengerTypeView: TextView = itemView.findViewById(R.id.tv_passenger_type)
        private val cityView: TextView = itemView.findViewById(R.id.tv_city)
        private val validUntilView: TextView = itemView.findViewById(R.id.tv_valid_until)
        private val labelValidUntilView: TextView = itemView.findViewById(R.id.tv_label_valid_until)
        private val extrasView: TextView = itemView.findViewById(R.id.tv_extras)
        private val qrCodeView: ImageView = itemView.findViewById(R.id.iv_qr_code)
        private val ticketTypeView: TextView = itemView.findViewById(R.id.tv_ticket_type)
        private val groupInfoView: TextView = itemView.findViewById(R.id.tv_group_info)
        private val validForView: TextView = itemView.findViewById(R.id.tv_valid_for)
        private val flipLayout: FlipLayout = itemView.findViewById(R.id.flip_container)
        private var qrDisposable: Disposable? = null
        private var ticketDetails: TicketDetails? = null

        /**
         * Info flips to the back; the QR back and back buttons both flip to the front, and each
         * records the new side in the bound ticket.
         */
        init {
            itemView.findViewById<View>(R.id.iv_info).setOnClickListener { onInfoClick(this, it) }
            itemView.findViewById<View>(R.id.iv_qr_back).setOnClickListener { onQrBackClick(this, it) }
            itemView.findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }
        }

        private fun onInfoClick(holder: TicketDetailsViewHolder, view: View) {
            holder.flipLayout.flipViews()
            holder.ticketDetails?.backDisplayed = true
        }

        private fun onQrBackClick(holder: TicketDetailsViewHolder, view: View) {
            holder.flipLayout.flipViews()
            holder.ticketDetails?.backDisplayed = false
        }

        private fun onBackClick(holder: TicketDetailsViewHolder, view: View) {
            holder.flipLayout.flipViews()
            holder.ticketDetails?.backDisplayed = false
        }

        private fun encodeQrCode(details: TicketDetails) {
            // Disposing first means a recycled holder never shows a bitmap still being encoded for
            // a ticket it was bound to earlier.
            qrDisposable?.dispose()
            qrDisposable = barcodeEncoder.encodeAsBitmap(details.qrCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showQrBitmap, this::logQrError)
        }

        private fun showQrBitmap(bitmap: Bitmap) {
            // The old drawable is read before it is replaced so its bitmap is recycled only once
            // the view no longer shows it.
            val drawable = qrCodeView.drawable
            qrCodeView.setImageBitmap(bitmap)
            if (drawable is BitmapDrawable) {
                drawable.bitmap.recycle()
            }
        }

        private fun logQrError(e: Throwable) {
            Timber.e("Error encoding QR code")
        }

        /**
         * Each ticket type gets its own background colour; every type except ATTRACTION shares the
         * hop on hop off text.
         */
        private fun styleTicketType(details: TicketDetails) {
            when (details.ticketType) {
                TicketType.CLASSIC -> {
                    ticketTypeView.setBackgroundColor(ContextCompat.getColor(ticketTypeView.context, R.color.colorTicketClassic))
                    ticketTypeView.text = ticketTypeView.resources.getText(R.string.hop_on_hop_off)
                }
                TicketType.ATTRACTION -> {
                    ticketTypeView.setBackgroundColor(ContextCompat.getColor(ticketTypeView.context, R.color.colorTicketAttraction))
                    ticketTypeView.text = ticketTypeView.resources.getText(R.string.attractions)
                }
                TicketType.PREMIUM -> {
                    ticketTypeView.setBackgroundColor(ContextCompat.getColor(ticketTypeView.context, R.color.colorTicketPremium))
                    ticketTypeView.text = ticketTypeView.resources.getText(R.string.hop_on_hop_off)
                }
                TicketType.DELUXE -> {
                    ticketTypeView.setBackgroundColor(ContextCompat.getColor(ticketTypeView.context, R.color.colorTicketDeluxe))
                    ticketTypeView.text = ticketTypeView.resources.getText(R.string.hop_on_hop_off)
                }
                TicketType.NIGHT -> {
                    ticketTypeView.setBackgroundColor(ContextCompat.getColor(ticketTypeView.context, R.color.colorTicketNightTour))
                    ticketTypeView.text = ticketTypeView.resources.getText(R.string.hop_on_hop_off)
                }
            }
        }

        fun setItem(details: TicketDetails, flipToFront: Boolean) {
            ticketDetails = details

            if (flipToFront) {
                flipLayout.flipToFront()
            } else {
                flipLayout.showFront()
            }
            // The card is on its front after every bind, so the stored flag is reset to match.
            details.backDisplayed = false
            leadPassengerView.text = details.leadPassengerName
            passengerTypeView.text = details.passengers
            cityView.text = details.city
            // Falls back to the unknown string when the ticket has no date.
            validUntilView.text = details.date?.let { dateFormat.format(it) } ?: validUntilView.context.getString(R.string.unknown)
            // The label text follows the date type, so the same date reads as use by or valid
            // until.
            labelValidUntilView.text = when (details.dateType) {
                TicketDetails.DateType.USE_BY -> {
                    labelValidUntilView.resources.getText(R.string.use_by)
                }
                TicketDetails.DateType.VALID_TILL -> {
                    labelValidUntilView.resources.getText(R.string.valid_until)
                }
            }
            extrasView.text = extrasView.resources.getString(R.string.see_reverse_for_more_details)
            styleTicketType(details)
            encodeQrCode(details)
            // The group info view is hidden on every bind.
            groupInfoView.visibility = View.GONE
            validForView.text = details.validFor
        }
    }
}
