/*
 * Wraps the list of bookings that the check-in lookup call returns.
 */
package com.pridador.bbt.repository.api

data class BookingAPIResponse(val bookings: List<BookingDto>)
