/*
 * One package item: its required flag and the product it references.
 */
package com.pridador.bbt.repository.api

data class BookingPackageItemDto(
    val id: String,
    val required: Boolean,
    val productId: String,
    val product: PackageProductDto
)
