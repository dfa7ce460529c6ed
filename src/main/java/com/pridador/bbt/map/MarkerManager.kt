package com.pridador.bbt.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Generics wizardry to share marker icon handling between item types
 */
abstract class MarkerManager<T>(private val iconChangeZoom: Float) {

    /**
     * Runs getBitmapDescriptor for each item only for its side effects; the descriptors are
     * discarded. An empty list completes at once.
     */
    private fun createIcons(
        items: List<T>,
        withLargeIcons: Boolean
    ): Completable = Observable.fromIterable(items)
        .map {
            getBitmapDescriptor(
                item = it,
                iconLarge = withLargeIcons,
                selected = false
            )
        }
        .ignoreElements()

    /**
     * Whether icons should be large at the camera's zoom
     */
    protected fun isIconLarge(camera: CameraPosition) = camera.zoom > iconChangeZoom

    /**
     * Create GoogleMap icon based on item to represent the item
     */
    abstract fun getBitmapDescriptor(
        item: T,
        iconLarge: Boolean,
        selected: Boolean
    ): BitmapDescriptor

    /**
     * Prepare icons for the update's size, emit the update, then prepare the other size after a short delay
     */
    protected val createIcons = ObservableTransformer<Update<T>, Update<T>> { updates ->
        updates
            .switchMap {
                // switchMap drops the previous update's chain, so a newer update cancels its
                // unfinished icon work, including the delayed pass for the other size. The update
                // is emitted only after icons for its own size are built.
                createIcons(it.items, it.withLargeIcons).andThen(Observable.just(it))
                    .concatWith(
                        Observable.timer(200, TimeUnit.MILLISECONDS).ignoreElements()
                            .concatWith(createIcons(it.items, !it.withLargeIcons))
                    )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Immutable snapshot of one render request, passed through the createIcons transformer.
     */
    protected class Update<T>(
        val map: GoogleMap,
        val withLargeIcons: Boolean,
        val items: List<T>,
        val selectedItem: Long?
    )
}
