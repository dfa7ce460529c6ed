/*
 * Remembers the last saved camera view and the city it belongs to, and picks a starting camera for
 * a city. A saved view is reused only when the city id matches and the saved target lies within 10
 * km of the city's coordinates. Otherwise the camera is centred on the city at zoom 12 with no
 * tilt or bearing. A view is only remembered after saveCameraPosition is called.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Location
import com.pridador.bbt.map.dto.latLng
import com.pridador.bbt.model.db.ICity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.reactivex.ObservableTransformer

/**
 * Keep track of camera position
 */
class CameraModel {

    private var zoom: Float = 12.0f
    private var tilt: Float = 0.0f
    private var bearing: Float = 0.0f
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var cityId: String = ""

    fun camera(city: ICity): CameraPosition {
        // A different city never reuses the saved view, even when it is nearby.
        return if (city.cityId != cityId) {
            defaultPosition(city)
        } else {
            savedPosition(city)
        }
    }

    /**
     * Moves each paired camera onto its location, keeping the camera's zoom, tilt and bearing.
     */
    val zoomToLocation = ObservableTransformer<Pair<CameraPosition, Location>, CameraPosition> { pairs ->
        pairs.map { (camera, location) -> CameraPosition(location.latLng(), camera.zoom, camera.tilt, camera.bearing) }
    }

    /**
     * Every field is overwritten together, so a later camera call for this city rebuilds exactly
     * this view.
     */
    fun saveCameraPosition(city: ICity, cameraPosition: CameraPosition) {
        zoom = cameraPosition.zoom
        tilt = cameraPosition.tilt
        bearing = cameraPosition.bearing
        latitude = cameraPosition.target.latitude
        longitude = cameraPosition.target.longitude
        cityId = city.cityId
    }

    private fun defaultPosition(city: ICity): CameraPosition {
        return CameraPosition(LatLng(city.latitude, city.longitude), 12.0f, 0.0f, 0.0f)
    }

    private fun savedPosition(city: ICity): CameraPosition {
        val savedPosition = LatLng(latitude, longitude)
        val cityPosition = LatLng(city.latitude, city.longitude)
        // Great-circle distance in metres between the city's coordinates and the saved target.
        val distance = SphericalUtil.computeDistanceBetween(cityPosition, savedPosition)

        // For example, a target 12 km away exceeds 10 000 m and gives the default view, while one
        // 8 km away keeps the saved view.
        if (distance > 10_000.0) {
            return defaultPosition(city)
        } else {
            return CameraPosition(savedPosition, zoom, tilt, bearing)
        }
    }
}
