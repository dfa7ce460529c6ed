package com.pridador.bbt.map.dto

/**
 * A hub as the map draws it: its number in the route colours of its stops, at its location.
 * colors holds "#RRGGBB" strings in stop order; isVisible says whether its marker is shown.
 */
data class Hub(
    val id: Int,
    val dbId: Long,
    val name: String,
    val number: Int,
    val colors: List<String>,
    override val location: Location,
    val isVisible: Boolean,
) : HasLocation
