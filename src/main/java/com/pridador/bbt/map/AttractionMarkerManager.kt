/*
 * Places one Google Maps marker per attraction and keeps the markers in step with three reactive
 * streams: the attraction list, the selected attraction id and the camera position. updateMap
 * delegates to subscribeUpdates, which keeps a map of markers keyed by database id. Each new list
 * is diffed against that map to remove, restyle or add markers. A second subscription restyles
 * every marker when the camera-derived icon size or the selection changes. Icons come from
 * getBitmapDescriptor: large mode uses a per-type pin drawable cached by resource id, and small
 * mode uses one shared circle. Disposing the returned handle ends both subscriptions and removes
 * all markers.
 */
package com.pridador.bbt.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LongSparseArray
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.keyIterator
import com.pridador.bbt.R
import com.pridador.bbt.explore.map.marker.BitMapTools
import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.util.dpToPx
import com.pridador.bbt.util.onDispose
import com.pridador.bbt.util.withLatestAwaitFirst
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class AttractionMarkerManager(
    private val context: Context,
    private val bitMapTools: BitMapTools,
    iconChangeZoom: Float,
    private val zIndex: Float,
    private val map: GoogleMap,
) : MarkerManager<Attraction>(iconChangeZoom) {

  private val circleColors = listOf(ContextCompat.getColor(context, android.R.color.black))
  private val circleSizePx = context.dpToPx(10)
  /**
   * Pin descriptors are keyed by drawable resource id, so each pin drawable is rasterized at most
   * once per manager. The default-marker fallback is never stored here.
   */
  private val iconCache = SparseArray<BitmapDescriptor>()
  /**
   * Built on the first small-icon request and then reused for every marker in small mode.
   */
  private var smallCircleIcon: BitmapDescriptor? = null

  private fun Drawable.toBitmap(): Bitmap {
    // An existing bitmap is returned directly, so it is shared with the drawable rather than
    // copied.
    if (this is BitmapDrawable && bitmap != null) return bitmap

    // Drawables without a usable intrinsic size are rendered into a 1x1 bitmap
    val bitmap =
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
          Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
          Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    return bitmap.apply {
      val canvas = Canvas(this)
      // The bounds must cover the whole canvas so the drawable fills the bitmap. For example, a
      // drawable with an intrinsic size of 48x64 is drawn across all of a 48x64 bitmap.
      setBounds(0, 0, canvas.width, canvas.height)
      draw(canvas)
    }
  }

  private fun getPinDescriptor(attractionType: String, selected: Boolean): BitmapDescriptor {
    val resourceId = getPinResource(attractionType, selected)

    iconCache.get(resourceId)?.let {
      return it
    }

    // If the drawable cannot be loaded, the default marker is returned uncached, so the lookup is
    // retried on every later call.
    val bitmap = ResourcesCompat.getDrawable(context.resources, resourceId, null)?.toBitmap()
    if (bitmap != null) {
      val bmpDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
      iconCache.put(resourceId, bmpDescriptor)
      return bmpDescriptor
    } else {
      val defaultDescriptor = BitmapDescriptorFactory.defaultMarker()
      return defaultDescriptor
    }
  }

  /**
   * Matching is exact and case-sensitive, so any other string, such as "dining", gets the generic
   * attraction pin.
   */
  private fun getPinResource(attractionType: String, selected: Boolean): Int =
      if (selected) {
        when (attractionType) {
          "Landmark" -> R.drawable.landmark_pin_selected
          "Shopping" -> R.drawable.shopping_pin_selected
          "Dining" -> R.drawable.dining_pin_selected
          else -> R.drawable.attraction_pin_selected
        }
      } else {
        when (attractionType) {
          "Landmark" -> R.drawable.landmark_pin_normal
          "Shopping" -> R.drawable.shopping_pin_normal
          "Dining" -> R.drawable.dining_pin_normal
          else -> R.drawable.attraction_pin_normal
        }
      }

  private fun getSmallCircleDescriptor(): BitmapDescriptor {
    return smallCircleIcon
        ?: bitMapTools.getSmallCircleBitmapDescriptor(circleColors, circleSizePx).also {
          smallCircleIcon = it
        }
  }

  override fun getBitmapDescriptor(
      item: Attraction,
      iconLarge: Boolean,
      selected: Boolean
  ): BitmapDescriptor {
    // Selection only changes large pins; in small mode selected and unselected markers share the
    // same circle.
    return if (iconLarge) {
      getPinDescriptor(item.type, selected)
    } else {
      getSmallCircleDescriptor()
    }
  }

  /**
   * Selected large pins are anchored at the bottom centre; all other markers are centred on the
   * location. The !! throws if addMarker returns null. The tag stores the attraction so restyling
   * can rebuild the icon from the marker alone.
   */
  private fun addAttractionMarker(
      map: GoogleMap,
      attraction: Attraction,
      iconLarge: Boolean,
      selected: Boolean,
  ): Marker =
      map
          .addMarker(
              MarkerOptions()
                  .position(LatLng(attraction.location.latitude, attraction.location.longitude))
                  .zIndex(zIndex)
                  .icon(getBitmapDescriptor(attraction, iconLarge, selected))
                  .anchor(0.5f, if (iconLarge && selected) 1.0f else 0.5f)
          )
          ?.apply { tag = AttractionMarkerTag(attraction) }!!

  private fun subscribeUpdates(
      attractions: Observable<List<Attraction>>,
      selectedAttraction: Observable<Optional<Long>>,
      cameraPosition: Observable<CameraPosition>
  ): Disposable {
    // A value is mapped on every camera emission. It is not deduplicated here, so each diff sees
    // the latest size.
    val iconLarge = cameraPosition.map(this::isIconLarge)
    // Keyed by attraction dbId. Only the subscribers and the cleanup below read or change it.
    val markers = LongSparseArray<Marker>()
    // Emits after each diff; selectionChange takes only the first, so it waits until markers
    // exist.
    val iconsChanged = PublishSubject.create<Unit>()

    // Each attraction list is paired with the current icon size and selection to form an Update.
    val commitUpdates =
        attractions
            .withLatestAwaitFirst(iconLarge, selectedAttraction) { list, icon, selected ->
              Update<Attraction>(map, icon, list, selected.getOrNull())
            }
            .compose(createIcons)
            .subscribe { update ->
              // Diff the markers on the map against the latest attraction list
              val markerIDs = mutableSetOf<Long>()
              markers.keyIterator().forEach { markerIDs.add(it) }
              // If dbIds are duplicated, associateBy keeps the last attraction with that id.
              val attractionMap = update.items.associateBy(Attraction::dbId)
              val attractionIDs = attractionMap.keys

              // Example: with markers {1,2,3} and list ids {2,3,4}, marker 1 is removed, 2 and 3
              // are restyled, and 4 is added.
              val markersToRemove = markerIDs.subtract(attractionIDs)
              val markersToAdd = attractionIDs.subtract(markerIDs)
              val markersToUpdate = attractionIDs.intersect(markerIDs)

              for (id in markersToRemove) {
                markers[id].remove()
                markers.remove(id)
              }

              for (id in markersToUpdate) {
                val markerToUpdate = markers[id]
                val selectedItem = update.selectedItem
                // An empty selection highlights no marker.
                val highlight = selectedItem != null && id == selectedItem
                markerToUpdate.setIcon(
                    getBitmapDescriptor(
                        attractionMap[id]!!,
                        update.withLargeIcons,
                        highlight,
                    ))
                // The tag is replaced so that later restyles use the newest attraction data for
                // this id.
                markerToUpdate.tag = AttractionMarkerTag(attractionMap[id]!!)
              }

              for (id in markersToAdd) {
                val selectedItem = update.selectedItem
                val selected = selectedItem != null && id == selectedItem
                markers.put(
                    id,
                    addAttractionMarker(
                        update.map, attractionMap[id]!!, update.withLargeIcons, selected,
                    )
                )
              }

              iconsChanged.onNext(Unit)
            }

    // Restyles every marker, both icon and anchor, when the icon size or the selection changes,
    // and once after the first diff.
    val selectionChange =
        Observable.combineLatest(
                iconLarge.distinctUntilChanged(), selectedAttraction, iconsChanged.take(1)) {
                    icon: Boolean,
                    attraction: Optional<Long>,
                    _: Unit ->
                  icon to attraction.getOrNull()
                }
                .subscribe { (iconLarge, selectedItem) ->
                  for (i in 0 until markers.size()) {
                    val marker = markers.valueAt(i)
                    val highlight = selectedItem != null && markers.keyAt(i) == selectedItem
                    marker.setIcon(
                        getBitmapDescriptor(
                                (marker.tag as AttractionMarkerTag).item, iconLarge, highlight))
                    // Uses the same anchor rule as addAttractionMarker, so a newly selected large
                    // pin sits on its tip.
                    marker.setAnchor(0.5f, if (iconLarge && highlight) 1.0f else 0.5f)
                  }
                }

    // Removes every marker from the map and empties the array, so no markers remain after
    // disposal.
    val cleanupResources =
        onDispose {
          for (i in 0 until markers.size()) {
            val markerId = markers.keyAt(i)
            val marker = markers.valueAt(i)
            marker.remove()
          }

          markers.clear()
        }

    // Disposing this handle ends both subscriptions and runs the marker cleanup.
    return CompositeDisposable(commitUpdates, selectionChange, cleanupResources)
  }

  fun updateMap(
      attractions: Observable<List<Attraction>>,
      selectedAttraction: Observable<Optional<Long>>,
      camera: Observable<CameraPosition>
  ): Disposable {
    // The result is a new composite that holds this one subscription set.
    return CompositeDisposable().apply {
      add(subscribeUpdates(attractions, selectedAttraction, camera))
    }
  }
}
