/*
 * Product data: id, internal name, location, cover image URL and its options.
 */
package com.pridador.bbt.repository.api

data class PackageProductDto(
    val id: String,
    val internalName: String,
    val location: String,
    val options: List<PackageProductOptionDto>,
    val coverImageUrl: String
)
