/*
 * Holds the display data for one route: its ids, name, color, path locations, direction markers,
 * ordering and visibility.
 */
package com.pridador.bbt.map.dto

data class Route(
    val dbId: Long,
    val routeId: Int,
    val name: String,
    val color: String,
    val locations: List<Location>,
    val directionMarker: List<DirectionMarker>,
    val order: Int,
    val isVisible: Boolean,
) {
    /**
     * Copies every field from original except isVisible, which takes newVisibility instead.
     */
    constructor(original: Route, newVisibility: Boolean) : this(
        original.dbId,
        original.routeId,
        original.name,
        original.color,
        original.locations,
        original.directionMarker,
        original.order,
        newVisibility
    )

    /**
     * A location on the route paired with an orientation value.
     */
    data class DirectionMarker(
        val location: Location,
        val orientation: Float
    )
}
