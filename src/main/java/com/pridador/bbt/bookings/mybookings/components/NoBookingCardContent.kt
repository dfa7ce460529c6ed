/*
 * Builds the empty state of the bookings card and the content of a buy-tickets button.
 * renderNoBookingCard stacks a centred message, a small gap and BuyTicketsCard.
 * renderBuyTicketsButton draws a tinted ticket icon beside a capitalised label, and the icon and
 * label share one colour resource. Both functions are ColumnScope extensions, so each must be
 * called from inside a Column.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * Composable function which renders the base content for the booking card when no bookings are present
 */
@Composable
fun ColumnScope.renderNoBookingCard() {
    // The Box adds no modifier or alignment of its own. The inner Column does all the sizing and
    // centring.
    Box(Modifier) {

        // Filling the full width and height lets Arrangement.Center place the message and
        // BuyTicketsCard in the vertical middle of the card, each centred horizontally.
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.no_upcoming_events),
                color = colorResource(id = R.color.my_bookings_no_upcoming_bookings_text),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )

            // The 4dp gap separates the message from BuyTicketsCard. Because the column centres
            // its content vertically, the two stay centred as a group when this gap changes.
            Spacer(modifier = Modifier.height(4.dp))
            BuyTicketsCard()
        }
    }
}

/**
 * Draws a row holding a 16dp ticket icon, a 4dp spacer and the label, all centred in the space the
 * parent gives.
 */
@Composable
fun ColumnScope.renderBuyTicketsButton() {
    Row(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_ticket_nav),
            contentDescription = "",
            modifier = Modifier
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.my_bookings_buy_now_button_text))
        )

        // The gap comes from a Spacer rather than padding on the image, so the icon keeps its full
        // 16dp drawing size.
        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(id = R.string.buy_tickets_capitalised),
            color = colorResource(id = R.color.my_bookings_buy_now_button_text),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
        )
    }
}
