/*
 * Draws a fixed 111 by 17 dp card with the yellow resource background and a 1dp white border,
 * filled by renderActionNeededButton; a preview shows it on its own.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pridador.bbt.R

@Composable
fun ActionNeededButton() {
    // No onClick or clickable modifier is given, so this card only displays and does not react to
    // taps.
    Card(
        modifier =
            Modifier
                .width(111.dp)
                .height(17.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.my_bookings_yellow)),
        border = BorderStroke(1.dp, Color.White),
        content = { renderActionNeededButton() },
    )
}

@Preview
@Composable
fun ActionNeededButtonPreview() {
    ActionNeededButton()
}
