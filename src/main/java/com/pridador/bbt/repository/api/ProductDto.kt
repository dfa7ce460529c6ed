/*
 * Holds a product's booking options, internal name, location and optional cover image URL.
 */
package com.pridador.bbt.repository.api

data class ProductDto(
  val options: List<BookingOptionsDto>,
  val internalName: String,
  val location: String,
  val coverImageUrl: String?
)
