/*
 * Carries one disruption parsed from JSON and maps snake_case keys onto the IDisruption
 * properties. The schedule bounds are read as Date values.
 */
package com.pridador.bbt.repository.api

import com.pridador.bbt.model.db.IDisruption
import com.google.gson.annotations.SerializedName

import java.util.Date

class DisruptionDto(
    override val id: Long,
    @SerializedName("route_set_id") override val routeSetId: Long,
    @SerializedName("schedule_start") override val scheduledStart: Date,
    @SerializedName("schedule_end") override val scheduledEnd: Date,
    @SerializedName("msg_title") override val messageTitle: String,
    @SerializedName("msg_body") override val messageBody: String,
    @SerializedName("msg_hours_before") override val messageHoursBefore: Long,
    override val severity: String,
) : IDisruption {
    /**
     * These getters have no backing field, so JSON never sets them. They always report dbId 0, not
     * opened and not deleted.
     */
    override val dbId: Long
        get() = 0L
    override val isOpened: Boolean
        get() = false
    override val isDeleted: Boolean
        get() = false
}
