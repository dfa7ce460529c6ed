/*
 * Lets ObjectBox store a Promotion as a Gson JSON string and read it back, with null mapping to
 * null both ways.
 */
package com.pridador.bbt.model.db

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

class PromotionConverter : PropertyConverter<Promotion, String> {
    private val gson = Gson()
    /**
     * Gson matches JSON keys to field names, so renaming a Promotion property stops stored values
     * for it from loading.
     */
    override fun convertToEntityProperty(databaseValue: String?) = if (databaseValue == null) null else gson.fromJson(databaseValue, Promotion::class.java)

    override fun convertToDatabaseValue(entityProperty: Promotion?) = if (entityProperty == null) null else gson.toJson(entityProperty)
}
