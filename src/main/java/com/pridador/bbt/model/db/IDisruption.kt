/*
 * Defines the read-only shape of a disruption and converts it to an inbox message; Severity pairs
 * named levels with string values.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.user.inbox.Inbox
import java.util.Date

interface IDisruption {
    val dbId: Long
    val id: Long
    val routeSetId: Long
    val scheduledStart: Date
    val scheduledEnd: Date
    val messageTitle: String
    val messageBody: String
    val messageHoursBefore: Long
    val severity: String
    val isOpened: Boolean
    val isDeleted: Boolean

    /**
     * Builds an inbox entry with id "disruption-" plus dbId and time scheduledStart in epoch
     * milliseconds; only the id, title, body, time and opened flag vary.
     */
    fun asInboxMessage() =
        Inbox.Message(
            "disruption-$dbId",
            messageTitle,
            messageBody,
            "",
            "",
            "",
            scheduledStart.time,
            null,
            isOpened,
            true
        )

    enum class Severity(val value: String) {
        MINOR("minor"),
        NORMAL(""),
        SEVERE("severe");
    }
}
