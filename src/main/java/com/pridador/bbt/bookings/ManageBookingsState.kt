/*
 * Immutable state for a bookings screen, with defaults of not loading, empty upcoming and past
 * lists, add-booking shown and no error message.
 */
package com.pridador.bbt.bookings

import com.pridador.bbt.model.db.Booking

data class ManageBookingsState(
    val isLoading: Boolean = false,
    val upcomingBookings: List<Booking> = emptyList(),
    val pastBookings: List<Booking> = emptyList(),
    val shouldShowAddBooking: Boolean = true,
    val error: String? = null,
)
