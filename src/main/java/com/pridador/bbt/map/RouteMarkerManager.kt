/*
 * Draws each route on the given map as a colored polyline with flat arrow markers, and keeps them
 * in step with a stream of route lists. updateMap subscribes to the stream and keys the drawn
 * shapes by the route's dbId. The first list containing a dbId draws that route. Later lists only
 * pass through updateRoute, which syncs visibility. Arrow bitmaps are rendered once per color and
 * reused through descriptorCache. Disposing what updateMap returns removes every polyline and
 * arrow it drew.
 */
package com.pridador.bbt.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.LongSparseArray
import android.util.SparseArray
import com.pridador.bbt.R
import com.pridador.bbt.map.dto.Route
import com.pridador.bbt.util.onDispose
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Display routes
 */
class RouteMarkerManager(
    private val context: Context,
    private val minZIndex: Float,
    private val maxZIndex: Float,
    private val map: GoogleMap
) {

    /**
     * Converted once at construction: on a 480 dpi screen, 4 * 480 / 160 gives 12 px.
     */
    private val lineWidth = dpToPx(4f)

    /**
     * Keyed by the parsed ARGB color int, so routes with the same color share one descriptor.
     */
    private val descriptorCache = SparseArray<BitmapDescriptor>()

    private fun createDirectionMarkers(map: GoogleMap, route: Route): List<Marker> {
        // Color.parseColor throws IllegalArgumentException if route.color is not a recognised
        // color string.
        val directionMarkerIcon = getArrowIcon(Color.parseColor(route.color))
        // Each direction marker is centred on its location and flat. Its rotation therefore
        // follows the map, not the screen. It shares the polyline's z-index and visibility.
        return route.directionMarker.map {
            map.addMarker(
                MarkerOptions().position(it.location.run { LatLng(latitude, longitude) })
                    .anchor(0.5f, 0.5f)
                    .icon(directionMarkerIcon)
                    .flat(true)
                    .rotation(it.orientation)
                    .zIndex(computeZIndex(route.order))
                    .visible(route.isVisible)
            )!!
        }
    }

    /**
     * Render route onto map
     */
    private fun drawRoute(map: GoogleMap, route: Route): RouteMapData {
        // computeZIndex with maxZIndex 10, minZIndex 5 and order 3 gives 10 - 0.03 = 9.97. Orders
        // above 500 would fall below 5 and are clamped to 5.
        val polyline = map.addPolyline(
            PolylineOptions().addAll(route.locations.map { LatLng(it.latitude, it.longitude) }).color(
                Color.parseColor(route.color)
            )
                .zIndex(computeZIndex(route.order))
                .width(lineWidth)
                .visible(route.isVisible)
        )
        // Arrows are added after the polyline at the same z-index. Within that z-index they are
        // expected to sit on top of the line.
        val markers = createDirectionMarkers(map, route)
        return RouteMapData(polyline, markers)
    }

    private fun drawArrowFill(canvas: Canvas, bounds: Rect, color: Int) {
        // SRC_ATOP tints only the opaque pixels of the fill image with the route color. A null
        // source rect scales the whole image into bounds.
        val arrowHead = BitmapFactory.decodeResource(context.resources, R.drawable.arrow_fill)
        canvas.drawBitmap(arrowHead, null, bounds, Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        })
        // Safe to recycle here because drawBitmap has already copied the pixels onto the canvas
        // bitmap.
        arrowHead.recycle()
    }

    private fun drawArrowStroke(canvas: Canvas, bounds: Rect) {
        val arrowStroke = BitmapFactory.decodeResource(context.resources, R.drawable.arrow_stroke)
        canvas.drawBitmap(arrowStroke, null, bounds, Paint().apply {
            isAntiAlias = true
        })
        arrowStroke.recycle()
    }

    /**
     * Cache arrow icons per color
     */
    private fun getArrowIcon(color: Int): BitmapDescriptor {
        // On a cache miss a new bitmap is rendered and stored, so each color is drawn at most once
        // per manager.
        return descriptorCache.get(color) ?: run {
            // 18 x 12 dp, for example 54 x 36 px at 480 dpi.
            val bmp = Bitmap.createBitmap(
                dpToPx(18f).toInt(),
                dpToPx(12f).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            val bounds = Rect(0, 0, canvas.width, canvas.height)

            // The stroke is drawn first so the tinted fill is painted over it.
            drawArrowStroke(canvas, bounds)

            drawArrowFill(canvas, bounds, color)

            BitmapDescriptorFactory.fromBitmap(bmp).also {
                descriptorCache.put(color, it)
            }
        }
    }

    /**
     * Update rendered routes on map
     */
    fun updateMap(routeUpdates: Observable<List<Route>>): Disposable {
        // Owned by this one subscription and keyed by dbId. Routes missing from a later list are
        // not removed until disposal.
        val routeData = LongSparseArray<RouteMapData>()

        val subscription = routeUpdates
            .map { map to it }
            .subscribe { (map, routes) ->
                routes.forEach { route ->
                    routeData.get(route.dbId)?.let { updateRoute(it, route) } ?: routeData.put(
                        route.dbId,
                        drawRoute(map, route)
                    )
                }
            }
        // Disposing the result stops the subscription and runs the onDispose block, which removes
        // all drawn shapes and empties routeData.
        return CompositeDisposable(
            subscription,
            onDispose {

                with(routeData) {
                    (0 until routeData.size()).forEach { i ->
                        valueAt(i).also {
                            it.route.remove()
                            it.directionArrows.forEach { marker -> marker.remove() }
                        }
                    }
                    clear()
                }
            }
        )
    }

    private fun dpToPx(dp: Float) = dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    /**
     * Clamp the z-index between min and max, lowering it slightly by route order
     */
    private fun computeZIndex(order: Int) = maxOf(minZIndex, minOf(maxZIndex, maxZIndex - (order * 0.01f)))

    /**
     * Only visibility is synced. Color, locations and arrows of an already drawn route keep their
     * first values. The polyline's current visibility decides whether the arrows need changing.
     */
    internal fun updateRoute(mapData: RouteMapData, route: Route) {
        if (mapData.route.isVisible != route.isVisible) {
            mapData.directionArrows.forEach {
                it.isVisible = route.isVisible
            }
            mapData.route.isVisible = route.isVisible

        }
    }

    /**
     * Pairs a polyline with its arrows so they can be shown, hidden and removed together.
     */
    internal class RouteMapData(
        val route: Polyline,
        val directionArrows: List<Marker>
    )
}
