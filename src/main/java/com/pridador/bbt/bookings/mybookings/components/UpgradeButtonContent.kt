/*
 * Renders the Upgrade button content as a single bold, capitalised white label centred in whatever
 * space the parent Column gives it.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * Composable function to render the text for the Upgrade button
 */
@Composable
fun ColumnScope.renderUpgradeButton() {
    // fillMaxSize together with both centring arguments keeps the label in the middle of the
    // button at any width or height.
    Row(
        Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The colour is fixed to white in code rather than read from a colour resource as the
        // other button labels are, so changes to colour resources do not reach this label.
        Text(
            text = stringResource(id = R.string.upgrade_available_capitalised),
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}
