package com.pridador.bbt.model.db

import io.objectbox.converter.PropertyConverter

class StatusConverter : PropertyConverter<Status, String> {
    override fun convertToDatabaseValue(entityProperty: Status): String {
        // Stores the string field, not the name or ordinal, so reordering or renaming constants
        // keeps stored rows readable.
        return entityProperty.status
    }

    // Any value other than the degraded one is read as OK.
    override fun convertToEntityProperty(databaseValue: String): Status {
        return if (databaseValue == Status.DEGRADED.status) {
            Status.DEGRADED
        } else {
            Status.OK
        }
    }
}
