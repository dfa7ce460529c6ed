/*
 * Plain Gson-mapped holder for one city record, mapping snake_case JSON keys onto camelCase
 * properties. Fields left absent keep their initialisers, so a missing longitude stays 0.0 while a
 * missing latitude stays null.
 */
package com.pridador.bbt.model

import com.google.gson.annotations.SerializedName

class CityDto {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double = 0.toDouble()

    @SerializedName("buy_url")
    var buyUrl: String? = null

    @SerializedName("published")
    var published: Boolean = false

    @SerializedName("timeOffset")
    var timeOffset: Int = 0

    @SerializedName("header_image_url")
    var headerImageUrl: String? = null

    @SerializedName("hero_image_url")
    var heroImageUrl: String? = null
}
