/*
 * Holds one city's id, its per-feature enabled flags, and whether the city is disabled as a whole.
 */
package com.pridador.bbt.city

data class CityConfiguration(
    val id: String,
    val isFreshChatEnabled: Boolean,
    val isSatisfiChatEnabled: Boolean,
    val isLiveTourEnabled: Boolean,
    val isBusLocationEnabled: Boolean,
    val isTicketingEnabled: Boolean,
    val isArrivalTimeEnabled: Boolean,
    val disabled: Boolean,
)
