package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/*
  Composable for handling booking alert reference content.
  It includes a title, spacers, two text blocks, and a row with example content.
 */
@Composable
fun BookingsAlertReferenceContent() {
    // Displaying the title for the booking alert reference content
    Text(
        text = stringResource(R.string.where_can_i_find_my_booking_reference_2),
        color = colorResource(R.color.titleText),
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Displaying the first content of the booking alert reference
    Text(
        text = stringResource(R.string.booking_alert_ref_content_1),
        color = colorResource(R.color.titleText),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
    )
    // Body blocks sit 16dp apart, twice the 8dp gap under the title.
    Spacer(modifier = Modifier.height(16.dp))
    // Displaying an example of the booking reference
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row keeps the label and the sample reference on one line, from the start edge.
        Text(
            text = "Example: ",
            fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
        )
        // Medium weight sets the reference apart from the regular-weight label. Neither Text sets
        // a color or size, so both use the ambient Material defaults, not titleText.
        Text(
            text = stringResource(R.string.bookings_reference_placeholder),
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Displaying the second content of the booking alert reference
    Text(
        text = stringResource(R.string.booking_alert_ref_content_2),
        color = colorResource(R.color.titleText),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
    )
}
