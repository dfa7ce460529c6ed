/*
 * Marks whether a booking is still to come or already past.
 */
package com.pridador.bbt.bookings

enum class BookingType {
    UPCOMING, PAST
}
