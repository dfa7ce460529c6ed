/*
 * Holds the extras listed on a booked unit, each known only by id.
 */
package com.pridador.bbt.repository.api

data class PackageBookingsUnitItemUnit(
    val extras: List<PackageBookingsUnitItemUnitExtra>
)
