/*
 * Describes one booking: its identifiers, status, product, option, availability and package
 * sub-bookings.
 */
package com.pridador.bbt.repository.api

data class BookingDto(
    val id: String,
    val uuid: String,
    val supplierReference: String,
    val status: String,
    val rebookingUuid: String?,
    val product: ProductDto,
    val option: OptionDto,
    val packageBookings: List<PackageBookingDto>,
    val isPackage: Boolean,
    val availability: AvailabilityDto,

)
