/*
 * Shows the empty state of the bookings list as a full-width white card, 76 dp tall, with a thin
 * border. Its inner layout comes from renderNoBookingCard. The file also defines a smaller yellow
 * card of fixed size that wraps renderBuyTicketsButton.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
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
fun NoBookingCard(
    onButtonClick: () -> Unit,
) {
    // The whole fixed-height card is the tap target, so onButtonClick fires wherever the user taps
    // inside it.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(76.dp)
                .clickable(
                    onClick = onButtonClick,
                ),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(id = R.color.cardBorder)),
    ) {
        // The card adds no layout of its own, so whatever renderNoBookingCard emits goes straight
        // into the Card's content column.
        renderNoBookingCard()
    }
}

@Composable
@Preview
fun NoBookingCardPreview() {
    // An empty lambda lets the preview render with no click behaviour.
    NoBookingCard(
        onButtonClick = {},
    )
}

@Composable
internal fun BuyTicketsCard() {
    // Its size is fixed at 157 by 29 dp, it has no border, and no click handler is attached here.
    Card(
        modifier =
            Modifier
                .width(157.dp)
                .height(29.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.my_bookings_yellow)),
    ) {
        renderBuyTicketsButton()
    }
}
