/*
 * Holds the id of one extra listed on a booked unit.
 */
package com.pridador.bbt.repository.api

data class PackageBookingsUnitItemUnitExtra(
    val id: String
)
