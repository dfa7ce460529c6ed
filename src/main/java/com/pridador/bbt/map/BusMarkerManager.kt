/*
 * Keeps one Google Maps marker per bus id in step with a stream of bus updates. The first update
 * for an id creates a marker with a cached icon. Later visible updates slide it over one second
 * along a great-circle path, and hidden ones move it at once. Each marker's tag holds a
 * BusMarkerTag with the bus and its running animator, so a newer update can cancel the older
 * slide. Disposing the result of updateMap removes every marker it made.
 */
package com.pridador.bbt.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.LongSparseArray
import com.pridador.bbt.bus.model.BusIcon
import com.pridador.bbt.explore.map.marker.BitMapTools
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.latLng
import com.pridador.bbt.util.dpToPx
import com.pridador.bbt.util.onDispose
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BusMarkerManager(
  context: Context,
  private val bitMapTools: BitMapTools,
  private val zIndex: Float,
  private val map: GoogleMap
) {

  /**
   * The 37dp icon edge is converted to pixels once and used for every bitmap built.
   */
  private val iconSizePx: Int = context.dpToPx(37)

  private fun animateMarkerTo(marker: Marker, bus: Bus) {
    // Cancelling the earlier slide stops it from pulling the marker toward its old target, and the
    // new slide then starts from wherever the marker stopped.
    val animator = (marker.tag as BusMarkerTag).animator
    animator?.cancel()

    val startPosition = marker.position
    val endPosition = LatLng(bus.location.latitude, bus.location.longitude)
    ValueAnimator().apply {
      addUpdateListener { updateMarkerPosition(marker, startPosition, endPosition, it) }
      setFloatValues(0F, 1F)
      duration = 1000L
      start()
    }.also { marker.tag = BusMarkerTag(bus, it) }
  }

  private fun updateMarkerPosition(
    marker: Marker,
    startPos: LatLng,
    endPos: LatLng,
    anim: ValueAnimator
  ) {
    // At fraction 0.5 the marker sits halfway along the shortest path on the sphere.
    val newPosition = SphericalUtil.interpolate(startPos, endPos, anim.animatedFraction.toDouble())
    marker.position = newPosition
  }

  private fun createMarker(map: GoogleMap, bus: Bus): Marker {
    // A new marker's tag has no animator, so the cancel in its first update does nothing.
    return map.addMarker(
      MarkerOptions()
        .position(bus.location.latLng())
        .icon(getOrCreateIcon(bus))
        .anchor(0.5f, 0.5f)
        .visible(bus.isVisible)
        .zIndex(zIndex)
    )!!.also { it.tag = BusMarkerTag(bus) }
  }

  private fun iconTypeFor(bus: Bus): BusIcon {
    return if (bus.hasLiveGuide) BusIcon.CONDUCTOR else BusIcon.BUS
  }

  /**
   * Never evicted; buses with the same live-guide flag and parsed color share one descriptor.
   */
  private val iconCache = HashMap<IconConfig, BitmapDescriptor>()

  private fun getOrCreateIcon(bus: Bus): BitmapDescriptor {
    // Keying on the parsed int makes "#FF0000" and "#ff0000" one cache entry.
    val colorParsed = Color.parseColor(bus.color)
    val config = IconConfig(bus.hasLiveGuide, colorParsed)
    return iconCache[config]
      ?: bitMapTools
        .getBusBitmapDescriptor(iconTypeFor(bus), colorParsed, iconSizePx)
        .also { iconCache[config] = it }
  }

  private fun updateMarker(marker: Marker, bus: Bus) {
    // A hidden bus jumps instead of sliding, and its running animator is cancelled so the hidden
    // marker is not moved afterward.
    if (bus.isVisible) {
      animateMarkerTo(marker, bus)
    } else {
      (marker.tag as BusMarkerTag).animator?.cancel()
      marker.position = LatLng(bus.location.latitude, bus.location.longitude)
    }
    marker.isVisible = bus.isVisible
  }

  fun updateMap(buses: Observable<Bus>): Disposable {
    // Local to each call, so each returned Disposable owns and later removes only its own markers.
    val allMarker = LongSparseArray<Marker>()

    val compositeDisposable = CompositeDisposable()

    val mapAndBusObservable = buses.map { map to it }

    compositeDisposable.addAll(
      mapAndBusObservable.subscribe { (googleMap, bus) ->
        val marker = allMarker[bus.id]
        // An id seen for the first time gets a marker; the icon is chosen only here.
        if (marker == null) {
          allMarker.put(bus.id, createMarker(googleMap, bus))
        } else {
          updateMarker(marker, bus)
        }
      },
      onDispose {
        // remove all markers from the map
        clearAllMarkers(allMarker)
      }
    )

    return compositeDisposable
  }

  private fun clearAllMarkers(allMarker: LongSparseArray<Marker>) {
    val size = allMarker.size()
    for (index in 0 until size) {
      allMarker.keyAt(index)
      allMarker.valueAt(index).remove()
    }
    // Clearing after removal leaves no removed markers in the array.
    allMarker.clear()
  }

  /**
   * Data-class equality and hashCode make this usable as the icon cache key.
   */
  private data class IconConfig(
    private val hasLiveGuide: Boolean,
    private val color: Int
  )
}
