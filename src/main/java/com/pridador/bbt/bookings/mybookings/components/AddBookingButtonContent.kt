/*
 * Lays out the Add Booking button content as a row with the label first and the add icon after it,
 * spread evenly across the width. Like the other button renderers here, it extends ColumnScope, so
 * callers must invoke it from a Column's content.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * Composable function which renders the text and icon for the Add Booking button
 */
@Composable
fun ColumnScope.renderAddBookingButton() {
    // The 4dp start padding comes after fillMaxSize, so it is taken out of the full area. This
    // shifts the evenly spaced label and icon slightly to the right.
    Row(
        Modifier
            .fillMaxSize()
            .padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text(
            text = stringResource(id = R.string.add_booking),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
        )

        // fillMaxHeight sizes the icon by the row's height instead of a fixed size, so the
        // button's height decides how large the icon appears. The 3dp start padding keeps the icon
        // clear of the text.
        Image(
            painter = painterResource(id = R.drawable.add_booking_button),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 3.dp)
        )
    }
}
