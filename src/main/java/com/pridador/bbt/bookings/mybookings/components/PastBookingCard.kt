/*
 * Renders one expired booking as a full-width white card, 100 dp tall, that calls onBookingClick
 * when tapped anywhere on it. The booking and BookingType.PAST go to the shared BookingCardContent
 * layout. This file supplies that layout's trailing slot: the booking title followed by a smaller
 * grey " (expired)" tag in a single Text.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.bookings.BookingType
import com.pridador.bbt.bookings.components.BookingCardContent
import com.pridador.bbt.model.db.Booking

@Composable
fun PastBookingCard(
    booking: Booking,
    onBookingClick: () -> Unit,
) {
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clickable(onClick = onBookingClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(id = R.color.cardBorder)),
    ) {
        // TopStart pins the shared content to the card's top-left corner, and the plain Modifier
        // lets the Box size itself to that content.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier,
        ) {
            BookingCardContent(booking, BookingType.PAST) {
                // One font family is built here and reused by both spans, so the title and the tag
                // share a typeface.
                val dinRoundProMedium = FontFamily(Font(R.font.din_round_pro_medium))
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style =
                                SpanStyle(
                                    fontSize = 14.sp,
                                    fontFamily = dinRoundProMedium,
                                ),
                        ) {
                            append(booking.title)
                        }
                        withStyle(
                            style =
                                SpanStyle(
                                    color = colorResource(id = R.color.my_bookings_grey),
                                    fontSize = 10.sp,
                                    fontFamily = dinRoundProMedium,
                                ),
                        ) {
                            // The leading space separates the tag from the title, and the tag is
                            // drawn in grey at 10 sp against the 14 sp title.
                            append(" (expired)")
                        }
                    },
                )
            }
        }
    }
}

@Composable
@Preview
fun PastBookingCardPreview() {
    // first() throws if dummyBookings is empty, so this preview needs at least one sample booking.
    PastBookingCard(
        booking = Booking.dummyBookings.first(),
        onBookingClick = {},
    )
}
