/*
 * Describes an attraction whose Location is exposed through HasLocation, so it can go to code that
 * handles any located item.
 */
package com.pridador.bbt.map.dto

data class Attraction(
    val dbId: Long,
    val title: String,
    val description: String,
    val icon: String,
    val image: String,
    override val location: Location,
    val type: String,
    val isBuyNow: Boolean,
) : HasLocation
