/*
 * Renders the body of a booking card: a title slot supplied by the caller, then three rows for the
 * supplier reference, the date and the start time. Label and value colours are picked once from
 * the booking type and reused by every row and icon. Upcoming bookings give labels and values
 * separate colours, while past bookings grey out both. A missing date or start time is shown as
 * "N/A" instead of being formatted.
 */
package com.pridador.bbt.bookings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.bookings.BookingType
import com.pridador.bbt.model.db.Booking
import com.pridador.bbt.util.format24HourTimeTo12hour
import com.pridador.bbt.util.formatDate
import java.util.Date

@Composable
fun BookingCardContent(
    booking: Booking,
    bookingType: BookingType,
    title: @Composable () -> Unit
) {

    // Both when expressions have no else branch, so they cover each BookingType constant
    // explicitly. A new constant would need a branch here and in labelColor below.
    val valueColor = when (bookingType) {
        BookingType.UPCOMING -> colorResource(id = R.color.redText)
        BookingType.PAST -> colorResource(id = R.color.my_bookings_grey)
    }
    // For PAST this matches valueColor, so labels, values and icon tints all share one grey.
    val labelColor = when (bookingType) {
        BookingType.UPCOMING -> colorResource(id = R.color.titleText)
        BookingType.PAST -> colorResource(id = R.color.my_bookings_grey)
    }

    // The outer row has 16dp of horizontal padding and 8dp at the top but none at the bottom, so
    // anything below the card content sits directly under the time row.
    Row(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // spacedBy puts 2dp between every child of this column, including the spacer below.
        Column(
            modifier = Modifier.fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Absolute.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller decides what the title shows and how it is styled; it is drawn before the
            // detail rows.
            title()

            // This spacer stacks with the column's 2dp spacing on each side. The gap under the
            // title is therefore 2 + 2 + 2 = 6dp, against 2dp between the detail rows.
            Spacer(modifier = Modifier.height(2.dp))

            Row(
                horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Booking Reference:",
                    color = labelColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )

                // The supplier reference is shown exactly as stored, with no null fallback here.
                Text(
                    text = booking.supplierReference,
                    color = valueColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )
            }


            Row(
                horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has an empty content description and the same tint as the values, so it
                // follows the booking type's colour.
                Image(
                    painterResource(id = R.drawable.event_black_24dp),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(valueColor)
                )

                Text(
                    text = "Date:",
                    color = labelColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )

                // A null utcDate shows "N/A". Otherwise the value is converted with toLong and
                // passed to Date(long), which reads it as milliseconds since the epoch, and
                // formatDate renders that date.
                Text(
                    text = booking.utcDate?.let { date -> formatDate(Date(date.toLong())) }
                        ?: "N/A",
                    color = valueColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )
            }

            Row(
                horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painterResource(id = R.drawable.schedule_black_24dp),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(valueColor)
                )
                Text(
                    text = "Time:",
                    color = labelColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )

                // A null timeFrom shows "N/A". Otherwise the stored 24-hour time is passed to
                // format24HourTimeTo12hour for display.
                Text(
                    text =
                    booking.timeFrom?.let { time -> format24HourTimeTo12hour(time) } ?: "N/A",
                    color = valueColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                )
            }
        }
    }
}
