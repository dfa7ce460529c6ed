package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/*
  Composable for handling booking alert last name content.
  It includes a title, spacers, and two text blocks with different content.
 */
@Composable
fun BookingsAlertLastNameContent() {
    // Displaying the title for the booking alert last name content
    Text(
        text = stringResource(R.string.what_last_name_should_i_use),
        color = colorResource(R.color.titleText),
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
    )
    // Adding a space between the title and content
    Spacer(modifier = Modifier.height(8.dp))
    // Displaying the first content of the booking alert last name
    Text(
        text = stringResource(R.string.bookings_alert_last_name_content_1),
        color = colorResource(R.color.titleText),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
    )
    // Adding a space between the first and second content
    Spacer(modifier = Modifier.height(16.dp))
    // Displaying the second content of the booking alert last name
    Text(
        text = stringResource(R.string.bookings_alert_last_name_content_2),
        color = colorResource(R.color.titleText),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
    )
}
