/*
 * Holds a city parsed from JSON, with an optional hero image and an optional promotion.
 */
package com.pridador.bbt.repository.api

import com.google.gson.annotations.SerializedName

data class CityDto(
    val id: String,
    @SerializedName("hero_image_url") val heroImageUrl: String?,
    val promotion: PromotionDto?
)
