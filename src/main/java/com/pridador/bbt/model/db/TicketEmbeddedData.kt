/*
 * Stores one embedded item of a ticket as an ObjectBox entity. The passenger type list is saved as
 * a single string of enum names joined by commas, and the quantity list goes through
 * IntGsonConverter.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.model.db.converter.IntGsonConverter
import com.pridador.bbt.tickets.PassengerType

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter

@Entity
open class TicketEmbeddedData(
    @Id
    var id: Long = 0,
    open val embeddedId: Long,
    open val attractionName: String,
    @Convert(converter = PassengerTypeConverter::class, dbType = String::class)
    open val passengers: List<PassengerType> = listOf(),
    @Convert(converter = IntGsonConverter::class, dbType = String::class)
    open val quantity: List<Int> = listOf(),
    open val isInclusion: Boolean,
) {
    class PassengerTypeConverter : PropertyConverter<List<PassengerType>, String> {
        /**
         * Reverses convertToDatabaseValue: the string is split on commas and each piece is looked
         * up by name. valueOf throws if a piece matches no PassengerType.
         */
        override fun convertToEntityProperty(databaseValue: String): List<PassengerType> {
            // An empty list is stored as an empty string
            if (databaseValue.isEmpty()) {
                return emptyList()
            }
            return databaseValue.split(",").map {
                PassengerType.valueOf(it)
            }
        }

        override fun convertToDatabaseValue(entityProperty: List<PassengerType>): String {
            // Appends each name followed by a comma and then strips the final comma; a list of two
            // types becomes their two names joined by one comma. An empty list gives an empty
            // string, which reads back as an empty list.
            var builder = ""
            entityProperty.map { it.toString() }.forEach {
                builder += it
                builder += ","
            }
            return builder.removeSuffix(",")
        }
    }
}
