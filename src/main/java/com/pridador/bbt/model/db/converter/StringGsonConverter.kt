/*
 * Stores lists of strings as one JSON column through ListConverter.
 */
package com.pridador.bbt.model.db.converter

class StringGsonConverter : ListConverter<String>()
