/*
 * Draws Hub items as Google Maps markers and keeps them in step with three streams: the hub list,
 * the selected hub id and the camera position. Each hub list emission is joined with the latest
 * icon-size flag and selection, passed through createIcons, then diffed by dbId against the live
 * markers: gone hubs are removed, kept ones get a new icon and tag, new ones are added. A second
 * subscription restyles every marker when the icon size or selection changes, but only after the
 * first diff has run. Icons are cached, and disposing removes all markers.
 */
package com.pridador.bbt.map

import android.content.Context
import android.graphics.Color
import android.util.LongSparseArray
import androidx.core.util.keyIterator
import com.pridador.bbt.explore.map.marker.BitMapTools
import com.pridador.bbt.map.dto.Hub
import com.pridador.bbt.util.dpToPx
import com.pridador.bbt.util.onDispose
import com.pridador.bbt.util.withLatestAwaitFirst
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class HubMarkerManager(
    context: Context,
    private val bitMapTools: BitMapTools,
    iconChangeZoom: Float,
    private val zIndex: Float,
    private val map: GoogleMap
) : MarkerManager<Hub>(iconChangeZoom) {
    /**
     * Pixel sizes come from dp: 35 dp for the numbered icon and 13 dp for the small circle.
     */
    private val numberIconSize = context.dpToPx(35)
    private val circleIconSize = context.dpToPx(13)

    /**
     * Keyed by dbId alone, so a hub whose number or colors later change keeps getting the icons
     * first built for it.
     */
    private val numberIconCache = LongSparseArray<MarkerIconDescriptor>()
    /**
     * Keyed by ColorsKey, so hubs with the same colors in any order share one circle icon.
     */
    private val circleIconCache = HashMap<ColorsKey, BitmapDescriptor>()

    /**
     * On a cache miss both variants are built at once, so a later change of selection is served
     * from the cache.
     */
    private fun getNumberIcon(item: Hub, selected: Boolean): BitmapDescriptor {
        val descriptor = numberIconCache[item.dbId]
        return if (descriptor != null) {
            if (selected) {
                descriptor.getSelectedIcon()
            } else {
                descriptor.getNormalIcon()
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            val normalIcon = bitMapTools.getNumberBitmapDescriptor(
                item.number,
                item.colors.map { Color.parseColor(it) },
                numberIconSize
            )
            // Built by the same call with a trailing true and stored as the selected variant.
            val selectIcon = bitMapTools.getNumberBitmapDescriptor(
                item.number,
                item.colors.map { Color.parseColor(it) },
                numberIconSize,
                true
            )
            numberIconCache.put(item.dbId, MarkerIconDescriptor(selectIcon, normalIcon))
            if (selected) {
                selectIcon
            } else {
                normalIcon
            }
        }
    }

    private fun getCircleIcon(item: Hub): BitmapDescriptor {
        val colorsKey = ColorsKey(item.colors)
        // On a miss the new descriptor is stored before it is returned.
        return circleIconCache[colorsKey] ?: bitMapTools.getSmallCircleBitmapDescriptor(
            item.colors.map { Color.parseColor(it) },
            circleIconSize
        )
            .also {
                circleIconCache[colorsKey] = it
            }
    }

    internal fun createMarker(
        map: GoogleMap,
        hub: Hub,
        withLargeIcon: Boolean,
        selected: Boolean
    ): Marker {
        // addMarker may return null, and the !! below then throws. Only a large, selected icon is
        // anchored at its bottom centre; all others are centred on the point.
        return map.addMarker(
            MarkerOptions()
                .position(LatLng(hub.location.latitude, hub.location.longitude))
                .zIndex(zIndex)
                .icon(getBitmapDescriptor(hub, withLargeIcon, selected))
                .anchor(0.5f, if (withLargeIcon && selected) 1.0f else 0.5f)
        ).also {
            // The tag keeps the Hub so the restyle pass can rebuild the icon from the marker
            // alone.
            it?.tag = HubMarkerTag(hub)
        }!!
    }

    override fun getBitmapDescriptor(
        item: Hub,
        iconLarge: Boolean,
        selected: Boolean
    ): BitmapDescriptor {
        // The small circle ignores selection, so a selected hub looks the same as any other when
        // icons are small.
        return if (iconLarge) {
            getNumberIcon(item, selected)
        } else {
            getCircleIcon(item)
        }
    }

    private fun subscribeHubs(
        hubs: Observable<List<Hub>>,
        selectedHub: Observable<Optional<Long>>,
        camera: Observable<CameraPosition>
    ): Disposable {
        // Turns each camera position into a large or small icon flag through isIconLarge.
        val iconLarge = camera.map { isIconLarge(it) }

        // Markers keyed by dbId; the diff, the restyle pass and the dispose callback all share
        // this one array.
        val allMarker = LongSparseArray<Marker>()
        // Fires after each diff and gates the restyle subscription until markers exist.
        val updateSignal = PublishSubject.create<Unit>()

        val disposable1 = hubs.withLatestAwaitFirst(iconLarge, selectedHub) { hubs, iconLarge, selectedHub ->
            MarkerManager.Update(map, iconLarge, hubs, selectedHub.getOrNull())
        }.compose(createIcons)
            .subscribe { update ->
                val oldIds = allMarker.keyIterator().asSequence().toSet()
                // associateBy keeps the last hub when several share a dbId.
                val newMarkerData = update.items.associateBy { it.dbId }
                val newIds = newMarkerData.keys
                // Example: old ids {1, 2} and new ids {2, 3} give remove {1}, add {3} and keep
                // {2}.
                val removeId = oldIds - newIds
                val addId = newIds - oldIds
                val keepIds = newIds.intersect(oldIds)

                // The marker is taken off the map before its entry is dropped, so no map marker is
                // left without an entry.
                removeId.forEach {
                    allMarker[it].remove()
                    allMarker.remove(it)
                }

                val withLargeIcons = update.withLargeIcons
                // Kept markers get a fresh icon and tag, but their position and anchor stay as
                // first created.
                keepIds.forEach {
                    allMarker[it].apply {
                        val marker = newMarkerData.getValue(it)
                        val selected = update.selectedItem == it
                        setIcon(getBitmapDescriptor(marker, withLargeIcons, selected))
                        tag = HubMarkerTag(marker)
                    }
                }
                addId.forEach {
                    val hub = newMarkerData.getValue(it)
                    allMarker.put(
                        it, createMarker(
                            update.map, hub,
                            update.withLargeIcons,
                            update.selectedItem == it
                        )
                    )
                }
                // Only the first signal matters, because the restyle stream takes one.
                updateSignal.onNext(Unit)
            }


        // combineLatest emits only once all three sources have a value. After take(1) completes,
        // it keeps combining with that last Unit. distinctUntilChanged lets camera moves that keep
        // the same size pass silently, while every selection emission restyles all markers.
        val disposable2 = Observable.combineLatest(
            iconLarge.distinctUntilChanged(),
            selectedHub,
            updateSignal.take(1),
            Function3 { iconLarge: Boolean, selected: Optional<Long>, _: Unit ->
                iconLarge to selected.getOrNull()
            }
        )
            .subscribe { (isIconLarge, selectedItem) ->
                for (index in 0 until allMarker.size()) {
                    val key = allMarker.keyAt(index)
                    val marker = allMarker.valueAt(index)
                    // An empty Optional means no marker is drawn as selected.
                    val selected = selectedItem != null && key == selectedItem
                    // The cast holds because every marker in allMarker gets a HubMarkerTag, either
                    // in createMarker or in the keep step.
                    val hub = (marker.tag as HubMarkerTag).hub
                    marker.setIcon(getBitmapDescriptor(hub, isIconLarge, selected))
                    marker.setAnchor(0.5f, if (isIconLarge && selected) 1.0f else 0.5f)
                }
            }
        // Disposing the returned composite runs this cleanup, which removes every marker this
        // subscription created.
        val disposable3 = onDispose {
            removeAllMarkers(allMarker)
        }
        return CompositeDisposable(disposable1, disposable2, disposable3)
    }

    /**
     * Removes each marker from the map, then empties the array so a later pass does not touch
     * removed markers.
     */
    private fun removeAllMarkers(allMarker: LongSparseArray<Marker>) {
        for (index in 0 until allMarker.size()) {
            allMarker.keyAt(index)
            allMarker.valueAt(index).remove()
        }
        allMarker.clear()
    }

    /**
     * Disposing the result stops both subscriptions and removes their markers.
     */
    fun updateMap(
        hubs: Observable<List<Hub>>,
        selectedHub: Observable<Optional<Long>>,
        camera: Observable<CameraPosition>,
    ): Disposable {
        return CompositeDisposable().also { composite ->
            composite.addAll(subscribeHubs(hubs, selectedHub, camera))
        }
    }

    /**
     * Holds the normal and selected numbered icons for one hub.
     */
    private class MarkerIconDescriptor(
        private val selectedIcon: BitmapDescriptor,
        private val normalIcon: BitmapDescriptor
    ) {
        fun getNormalIcon(): BitmapDescriptor {
            return normalIcon
        }

        fun getSelectedIcon(): BitmapDescriptor {
            return selectedIcon
        }

        /**
         * Two descriptors are equal when both pairs of icons are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkerIconDescriptor) return false
            if (selectedIcon != other.selectedIcon) return false
            if (normalIcon != other.normalIcon) return false
            return true
        }

        override fun hashCode(): Int {
            val result = selectedIcon.hashCode()
            return result * 31 + normalIcon.hashCode()
        }

        override fun toString(): String {
            return "MarkerIconDescriptor(" +
                    "selectIconDescriptor=$selectedIcon, " +
                    "iconDescriptor=$normalIcon" +
                    ")"
        }
    }


    /**
     * Sorting makes the key independent of color order: [b, a] and [a, b] are equal and hash the
     * same.
     */
    private class ColorsKey(colors: List<String>) {
        private val colors: List<String>

        init {
            this.colors = colors.sorted()
        }

        override fun equals(other: Any?): Boolean {
            if (other !is ColorsKey) return false
            return colors == other.colors
        }

        override fun hashCode(): Int {
            return colors.hashCode()
        }
    }
}
