/*
 * Holds a promotion's name, overview, buy-now flag and optional image URL as an ObjectBox entity.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class Promotion(
    @Id var id: Long = 0,
    var name: String,
    var overview: String,
    var buyNow: Boolean,
    var imageUrl: String?
)
