/*
 * Converts a parsed city into its database entity by copying the id and image URL and rebuilding
 * any promotion as a Promotion.
 */
package com.pridador.bbt.repository.api

import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.model.db.Promotion

fun CityDto.toEntity(): CityData {
    val entity = CityData(id = id, heroImageUrl = heroImageUrl)
    promotion?.let {
        entity.promotion = Promotion(
            name = it.name,
            overview = it.overview,
            buyNow = it.buyNow,
            imageUrl = it.imageUrl,
        )
    } ?: run {
        // With no promotion, the entity's promotion is set to null.
        entity.promotion = null
    }
    return entity
}
