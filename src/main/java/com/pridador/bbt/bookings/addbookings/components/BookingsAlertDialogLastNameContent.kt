/*
 * Wraps BookingsAlertLastNameContent in a ColumnScope extension, so callers can only invoke it
 * inside a Column.
 */
package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object BookingsAlertDialogLastNameContent {

    @Composable
    fun ColumnScope.renderLastNameContent() = BookingsAlertLastNameContent()
}
