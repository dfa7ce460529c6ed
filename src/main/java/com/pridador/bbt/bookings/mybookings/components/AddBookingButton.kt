/*
 * Draws a fixed 96 by 19 dp white card with a 1dp red border that calls the supplied callback on
 * tap, filled by renderAddBookingButton; a preview shows it with a no-op callback.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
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
fun AddBookingButton(onAddBookingClick: () -> Unit) {
    // cardColors takes container then content colour by position, giving a white background with
    // red as the default colour for children.
    Card(
        modifier =
        Modifier
            .width(96.dp)
            .height(19.dp)
            .clickable(onClick = onAddBookingClick),
        colors = CardDefaults.cardColors(Color.White, colorResource(R.color.redText)),
        border = BorderStroke(1.dp, colorResource(R.color.redText)),
        content = { renderAddBookingButton() },
    )
}

@Preview
@Composable
fun AddBookingButtonPreview() {
    AddBookingButton {}
}
