/*
 * Holds a booking's start time text and its opening-hours list.
 */
package com.pridador.bbt.repository.api

data class AvailabilityDto(
    val localDateTimeStart: String,
    val openingHours: List<OpeningHoursDto>,
)
