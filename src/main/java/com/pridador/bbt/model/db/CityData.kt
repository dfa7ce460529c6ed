/*
 * ObjectBox entity for per-city extra data; `PromotionConverter` stores the optional `promotion`
 * as a String column.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CityData(
        @Id
        var dbId: Long = 0,
        var id: String,
        var heroImageUrl: String?,
        @Convert(converter = PromotionConverter::class, dbType = String::class)
        var promotion: Promotion? = null)
