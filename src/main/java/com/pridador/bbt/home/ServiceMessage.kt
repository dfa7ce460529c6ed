/*
 * An immutable value that bundles a notice's visibility flag, an optional disruption, an optional
 * severity string resource, a disruption count and a background color resource.
 */
package com.pridador.bbt.home

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.pridador.bbt.model.db.IDisruption

data class ServiceMessage(
        val noticeVisibility: Boolean,
        val disruption: IDisruption?,
        @StringRes val severityLabel: Int?,
        val disruptionsCount: Int,
        @ColorRes val noticeBackground: Int
)
