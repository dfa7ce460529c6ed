/*
 * Pairs one booked unit with the list of extra items chosen for it.
 */
package com.pridador.bbt.repository.api

data class PackageBookingsUnitItemParent(val unit: PackageBookingsUnitItemUnit,
                                         val extraItems: List<PackageBookingUnitItemExtra>)
