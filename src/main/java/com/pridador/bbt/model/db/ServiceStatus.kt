/*
 * Database entity holding two health flags, for the arrival-time system and for real-time buses,
 * each stored as a string via StatusConverter.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ServiceStatus(@Id var dbId: Long = 0L,
                    @Convert(converter = StatusConverter::class, dbType = String::class) var arrivalTimeSystem: Status,
                    @Convert(converter = StatusConverter::class, dbType = String::class) var realTimeBuses: Status) {
    companion object {
        /**
         * A new instance is built on every access, with both flags OK.
         */
        val NORMAL: ServiceStatus
            get() = ServiceStatus(0L, Status.OK, Status.OK)
    }
}
