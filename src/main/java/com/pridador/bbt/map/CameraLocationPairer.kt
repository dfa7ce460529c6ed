/*
 * Stateless RxJava combiner that joins an item carrying a location with a map camera position into
 * one pair.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.HasLocation
import com.pridador.bbt.map.dto.Location
import com.google.android.gms.maps.model.CameraPosition
import io.reactivex.functions.BiFunction

internal object CameraLocationPairer :
    BiFunction<HasLocation, CameraPosition, Pair<CameraPosition, Location>> {
    override fun apply(
        t1: HasLocation,
        t2: CameraPosition
    ): Pair<CameraPosition, Location> {
        // The pair puts the camera first and the location second, the reverse of the parameter
        // order.
        return t2 to t1.location
    }
}
