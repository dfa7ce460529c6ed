/*
 * Booking data linking a product, its unit items with extras, availability and the chosen package
 * include.
 */
package com.pridador.bbt.repository.api

data class PackageBookingDto(val productId: String,
                             val unitItems: List<PackageBookingsUnitItemParent>,
                             val availability: AvailabilityDto,
                             val packageIncludeId: String)
