/*
 * Stores a service disruption notice as an ObjectBox entity implementing IDisruption, with its
 * scheduled window, message text, severity and opened and deleted flags.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class Disruption(
    @Id
    override var dbId: Long = 0,

    override var id: Long,
    override var routeSetId: Long,
    override var scheduledStart: Date,
    override var scheduledEnd: Date,
    override var messageTitle: String,
    override var messageBody: String,
    override var messageHoursBefore: Long,
    override var severity: String,
    override var isOpened: Boolean,
    override var isDeleted: Boolean
) : IDisruption {
    /**
     * Copies every field including dbId, so putting the copy overwrites the stored record with
     * that dbId; a dbId of 0 makes ObjectBox assign a new one.
     */
    constructor(disruption: IDisruption) : this(
        disruption.dbId,
        disruption.id,
        disruption.routeSetId,
        disruption.scheduledStart,
        disruption.scheduledEnd,
        disruption.messageTitle,
        disruption.messageBody,
        disruption.messageHoursBefore,
        disruption.severity,
        disruption.isOpened,
        disruption.isDeleted,
    )
}
