/*
 * Holds the id of one extra chosen for a booked unit item.
 */
package com.pridador.bbt.repository.api

data class PackageBookingUnitItemExtra(
    val extraId: String
)
