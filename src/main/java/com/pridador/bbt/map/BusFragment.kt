/*
 * Shows the selected bus's direction, driver, license plate and time since its last update. Dagger
 * injects the provider in onCreate, and the view binding exists only between onCreateView and
 * onDestroyView. Each onStart opens two subscriptions to the non-empty selected-bus stream. The
 * first rebinds every field for each bus it gets. The second pairs the latest bus with a
 * one-second tick, so the elapsed-time text keeps counting between updates.
 */
package com.pridador.bbt.map

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.RxFragment
import com.pridador.bbt.databinding.FragmentBusBinding
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.util.capitalize
import com.pridador.bbt.util.filterEmpty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BusFragment : RxFragment() {

  /**
   * Assigned in onCreate; its selectedBus stream, with empty values filtered out, feeds both
   * subscriptions.
   */
  @Inject lateinit var selectedBusProvider: SelectedBusProvider

  /**
   * Every UI write goes through ?., so an update that arrives while no view exists changes
   * nothing.
   */
  private var binding: FragmentBusBinding? = null

  private fun subscribeToBusUpdates() {
    // waits for bus to be selected
    val selectedBusObservable = selectedBusProvider.selectedBus.filterEmpty()
    subscriptions.add(selectedBusObservable.subscribe { bus -> bindBus(bus) })

    // emits every second to keep the last updated time current
    val everySecPulse = Observable.interval(1, TimeUnit.SECONDS)
    // combineLatest waits until both sources have emitted and then emits on each tick or new bus;
    // for example, a bus selected at 0.3 s is first re-timed at the 1 s tick.
    val latestBusUpdatePulse: Observable<Pair<Long, Bus>> =
      Observable.combineLatest(everySecPulse, selectedBusObservable) { pulseCount, bus ->
        pulseCount to bus
      }.observeOn(AndroidSchedulers.mainThread())

    subscriptions.add(
      latestBusUpdatePulse.subscribe { (_, bus) ->
        updateLastUpdatedTime(bus)
      }
    )
  }

  /**
   * Matches exact lowercase strings, so "North", "east" or any other value falls through to 0
   * degrees.
   */
  private fun directionToRotation(busDirection: String): Float {
    return when (busDirection) {
      "north" -> 270f
      "south" -> 90f
      "west" -> 180f
      else -> 0f
    }
  }

  private fun bindBus(bus: Bus) {
    // A blank direction hides the text, label and arrow with INVISIBLE, which keeps their layout
    // space.
    if (bus.direction.isNotBlank()) {
      binding?.tvDirection?.apply {
        text = bus.direction.capitalize()
        visibility = View.VISIBLE
      }
      binding?.tvLabelBusDirection?.visibility = View.VISIBLE
      binding?.ivDirection?.visibility = View.VISIBLE
      // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
      binding?.ivDirection?.imageTintList = ColorStateList.valueOf(Color.parseColor(bus.color))
      binding?.ivDirection?.rotation = directionToRotation(bus.direction)
    } else {
      binding?.tvDirection?.visibility = View.INVISIBLE
      binding?.ivDirection?.visibility = View.INVISIBLE
      binding?.tvLabelBusDirection?.visibility = View.INVISIBLE
    }

    if (bus.driverName.isNotBlank()) {
      binding?.tvDriverText?.text = bus.driverName
    } else {
      binding?.tvDriverText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_grey))
      binding?.tvDriverText?.text = getString(R.string.unavailable)
    }

    if (bus.licensePlate.isNotBlank()) {
      binding?.tvLicensePlateText?.text = bus.licensePlate.uppercase()
    } else {
      binding?.tvLicensePlateText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselected_grey))
      binding?.tvLicensePlateText?.text = getString(R.string.unavailable)
    }

    updateLastUpdatedTime(bus)
  }

  @Suppress("MagicNumber")
  private fun updateLastUpdatedTime(bus: Bus) {
    val now = Date()
    // Integer division truncates: 59,999 ms gives 59 seconds, and 125,000 ms gives 125 seconds,
    // which becomes 2 minutes.
    val timeAgoInSeconds = (now.time - bus.updatedAt.time) / 1000
    val updatedTimeText = if (timeAgoInSeconds < 60) {
      getString(R.string.bus_update_in_secs, timeAgoInSeconds)
    } else {
      val timeAgoInMinute = timeAgoInSeconds / 60
      getString(R.string.bus_update_in_min, timeAgoInMinute)
    }
    binding?.tvLastUpdatedTime?.text = updatedTimeText
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate, so selectedBusProvider is set before the rest of the
    // lifecycle, including onStart, reads it.
    BBTApplication.instance.mapComponent.inject(this)

    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root to the
    // container.
    val binding = FragmentBusBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed views, and later bus updates become no-ops.
    binding = null
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, each time adding two new subscriptions to the subscriptions container
    // inherited from RxFragment.
    subscribeToBusUpdates()
  }
}
