package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pridador.bbt.R
import com.pridador.bbt.bookings.BookingType
import com.pridador.bbt.bookings.components.BookingCardContent
import com.pridador.bbt.model.db.Booking
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

/**
 * Draws one booking as a fixed 232dp card and reports taps through onBookingClick, which the
 * caller supplies.
 */
@Composable
fun BookingCard(
    booking: Booking,
    onBookingClick: () -> Unit,
) {
    // Card content is laid out as a column, so the 132dp image box comes first and the booking
    // content gets the remaining height of about 100dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(232.dp)
            .clickable {
                onBookingClick.invoke()
            },
        colors = CardDefaults.cardColors(Color.White),
        border = BorderStroke(1.dp, colorResource(R.color.cardBorder)),
    ) {
        // The badge column has the same 132dp height as the image, so the badges sit on top of the
        // cover picture.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // An empty failure slot means a failed load shows only the white card background.
            CoilImage(
                imageModel = booking.coverImageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp),
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                ),
                failure = {},
            )
            // The badges are aligned to the end and pushed to the bottom, so they stack in the
            // lower corner of the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp)
                    .padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Bottom
            ) {
                // When both badges apply, upgrade is placed above action-needed, and each one is
                // followed by a 4dp gap.
                if(booking.hasUpgrade) {
                    UpgradeButton()
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // The flag is negated, so the badge appears only when hasNoActionNeeded is false.
                if(!booking.hasNoActionNeeded) {
                    ActionNeededButton()
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }

        }

        // The card always passes UPCOMING as the booking type, and the title text, limited to two
        // lines, goes in the trailing slot.
        BookingCardContent(booking, BookingType.UPCOMING) {
            Text(
                text = booking.title,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                fontSize = 14.sp,
                maxLines = 2,
            )
        }
    }
}

@Preview
@Composable
fun BookingCardPreview() {
    // first() throws if dummyBookings is empty.
    BookingCard(booking = Booking.dummyBookings.first(), onBookingClick = {})
}
