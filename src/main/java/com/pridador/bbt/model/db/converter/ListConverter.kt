/*
 * Base for converters that keep a list in one JSON string column with Gson; subclasses only fix
 * the element type.
 */
package com.pridador.bbt.model.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

abstract class ListConverter<T> : PropertyConverter<List<T>, String> {
    private val gson = Gson()
    private val type = object : TypeToken<List<T>>() {}.type

    override fun convertToDatabaseValue(entityProperty: List<T>): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<T> {
        // Null or empty text becomes an empty list, but whitespace-only text still goes to Gson,
        // unlike in IntGsonConverter.
        return if (databaseValue.isNullOrEmpty()) {
            listOf()
        } else gson.fromJson(databaseValue, type)
    }
}
