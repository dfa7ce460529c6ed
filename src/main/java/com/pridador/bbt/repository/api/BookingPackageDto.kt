/*
 * Groups the included items that make up one booking package.
 */
package com.pridador.bbt.repository.api

data class BookingPackageDto(val includes: List<BookingPackageItemDto>)
