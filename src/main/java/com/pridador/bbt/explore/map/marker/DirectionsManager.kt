/*
 * Draws the first route of each emitted directions result as a dotted polyline on the map,
 * replacing any line drawn before. The subscriber and the dispose action share the local polyline
 * variable, so disposing the returned handle stops updates and also removes the line still on the
 * map.
 */
package com.pridador.bbt.explore.map.marker

import android.graphics.Color
import com.pridador.bbt.model.directions.Directions
import com.pridador.bbt.util.onDispose
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DirectionsManager(private val googleMap: GoogleMap, val zIndex: Float) {
    fun updateMap(directionsUpdate: Observable<Directions>): Disposable {
        var polyline: Polyline? = null
        val disposable = directionsUpdate.map {
            googleMap to it
        }.subscribe { (map, directions) ->
            polyline?.remove()
            polyline = null
            if (directions.routes?.isNotEmpty() == true) {
                // Only the first route's encoded overview points are decoded into coordinates.
                val polyLinePoints = PolyUtil.decode(directions.routes[0].overviewPolyline.points)
                val pattern = listOf<PatternItem>(Dot(), Gap(20f))
                val color = Color.parseColor("#FF5680F0") //The color of the dotted line
                val polylineOptions = PolylineOptions().pattern(pattern).addAll(polyLinePoints).color(color).zIndex(zIndex)
                    .width(12f * 3)
                polyline = map.addPolyline(polylineOptions)
            }
        }
        return CompositeDisposable(disposable, onDispose {
            polyline?.remove()
            polyline = null
        })
    }
}
