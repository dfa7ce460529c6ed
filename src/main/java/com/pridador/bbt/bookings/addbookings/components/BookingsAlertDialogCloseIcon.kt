/*
 * Draws the Material Close icon, tinted with the colorPrimary color resource and labelled "Close"
 * for accessibility services.
 */
package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.pridador.bbt.R

internal object BookingsAlertDialogCloseIcon {

    /**
     * Has to run inside composition, because colorResource reads the current resources.
     */
    @Composable
    fun renderCloseIcon() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = colorResource(id = R.color.colorPrimary)
        )
    }
}
