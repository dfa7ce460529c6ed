/*
 * Stores a list of ints in one JSON string column using Gson, and reads it back.
 */
package com.pridador.bbt.model.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class IntGsonConverter : PropertyConverter<List<Int>, String> {
    private val gson = Gson()
    private val type = object : TypeToken<List<Int>>() {}.type

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String {
        return gson.toJson(entityProperty)
    }

    /**
     * Null or whitespace-only text becomes an empty list without reaching Gson; for example,
     * "[1,2]" reads back as [1, 2].
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        return if (databaseValue.isNullOrBlank()) {
            listOf()
        } else gson.fromJson(databaseValue, type)
    }
}
