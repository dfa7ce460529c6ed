/*
 * Holds the package-include groups that belong to a set of booking options.
 */
package com.pridador.bbt.repository.api

data class BookingOptionsDto(
    val packageIncludes: List<BookingPackageDto>,
)
