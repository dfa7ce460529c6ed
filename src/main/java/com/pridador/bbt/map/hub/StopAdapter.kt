/*
 * Displays a list of stops in a RecyclerView and reports row taps as a stream. setStops replaces
 * the whole backing list and forces a full rebind. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it through the holder's setStop and wires the row click to push that stop
 * into a subject, which callers observe through selectedStop. Each row shows up to three upcoming
 * bus times. The first time gets a background in the stop's colour, and the other two get text in
 * that colour.
 */
package com.pridador.bbt.map.hub

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridador.bbt.R
import com.pridador.bbt.map.dto.Stop
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StopAdapter : RecyclerView.Adapter<StopAdapter.StopViewHolder>() {

    private val stops = mutableListOf<Stop>()
    /**
     * A PublishSubject only delivers taps made after a subscriber attaches; earlier taps are not
     * replayed.
     */
    private val selectionSubject = PublishSubject.create<Stop>()

    /**
     * Emits the stop of each tapped row.
     */
    val selectedStop: Observable<Stop> = selectionSubject.hide()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not alter the rows until setStops is called again.
     */
    fun setStops(stops: List<Stop>) {
        this.stops.clear()
        this.stops.addAll(stops)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val stop = stops[position]
        holder.setStop(stop)
        // The listener captures the stop bound at this moment and is replaced on every rebind, so
        // a recycled row always reports the stop it currently shows.
        holder.itemView.setOnClickListener { selectionSubject.onNext(stop) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        return StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stop, parent, false))
    }

    override fun getItemCount(): Int {
        return stops.size
    }

    class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = view.findViewById<TextView>(R.id.tv_stop_title)
        private val frequencyView = view.findViewById<TextView>(R.id.tv_stop_frequency)
        private val firstBusView = view.findViewById<TextView>(R.id.tv_first_bus)
        private val lastBusView = view.findViewById<TextView>(R.id.tv_last_bus)
        private val decorView = view.findViewById<View>(R.id.decor_route)
        private val nextBus1View = view.findViewById<TextView>(R.id.tv_next_bus_1)
        private val nextBus2View = view.findViewById<TextView>(R.id.tv_next_bus_2)
        private val nextBus3View = view.findViewById<TextView>(R.id.tv_next_bus_3)

        /**
         * A non-highlight view with null text becomes INVISIBLE rather than GONE, so it keeps its
         * layout space; the highlight view is always shown. Only ShapeDrawable and
         * GradientDrawable backgrounds are recoloured, and any other background is left unchanged.
         * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
         */
        private fun styleText(view: TextView, text: String?, textColor: String, isHighlightView: Boolean) {
            if (isHighlightView || text != null) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
                return
            }
            view.text = text
            if (isHighlightView) {
                // Style the first element
                when (val background = view.background) {
                    is ShapeDrawable -> {
                        background.paint.color = Color.parseColor(textColor)
                    }
                    is GradientDrawable -> {
                        background.setColor(Color.parseColor(textColor))
                    }
                }
            } else {
                // All the rest are just defined by their text color
                view.setTextColor(Color.parseColor(textColor))
            }
        }

        fun setStop(stop: Stop) {
            titleView.text = stop.title
            frequencyView.text = stop.frequency
            firstBusView.text = stop.firstBus
            lastBusView.text = stop.lastBus
            decorView.setBackgroundColor(Color.parseColor(stop.color))

            // When the list is empty, the first slot shows the no_live_times text, so the
            // highlighted slot is never hidden. For example, with one next bus, slot 1 shows it
            // and slots 2 and 3 become invisible.
            val noNextBuses = stop.nextBuses.getOrNull(0) ?: nextBus1View.resources.getString(R.string.no_live_times)
            styleText(nextBus1View, noNextBuses, stop.color, true)
            styleText(nextBus2View, stop.nextBuses.getOrNull(1), stop.color, false)
            styleText(nextBus3View, stop.nextBuses.getOrNull(2), stop.color, false)
        }
    }

}
