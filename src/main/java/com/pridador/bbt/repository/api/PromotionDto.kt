/*
 * Holds a promotion, with Gson mapping the buy_now and image_url JSON keys onto the camelCase
 * fields.
 */
package com.pridador.bbt.repository.api

import com.google.gson.annotations.SerializedName

data class PromotionDto(
  val name: String,
  val overview: String,
  @SerializedName("buy_now") val buyNow: Boolean,
  @SerializedName("image_url") val imageUrl: String?
)
