package com.pridador.bbt.map.dto

import java.util.Date

/**
 * A live bus position as the map shows it. color is its route's colour, direction is "" when the
 * feed gives none, and updatedAt is when the position was taken in.
 */
data class Bus(
    val id: Long,
    val color: String,
    val hasLiveGuide: Boolean,
    val location: Location,
    val isVisible: Boolean,
    val direction: String,
    val updatedAt: Date,
    val driverName: String,
    val licensePlate: String,
)
