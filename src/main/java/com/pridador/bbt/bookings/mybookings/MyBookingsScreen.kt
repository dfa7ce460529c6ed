/*
 * Shows a scrolling list of the caller's bookings, split into an upcoming section and a past
 * section. The caller passes in both lists and three click handlers. The screen keeps no state of
 * its own, so it only changes when it is recomposed with new lists. Every tap is handed straight
 * back to the matching handler, with the tapped Booking where there is one. The preview at the end
 * renders the screen with dummy upcoming bookings and no past ones.
 */
package com.pridador.bbt.bookings.mybookings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.bookings.mybookings.components.AddBookingButton
import com.pridador.bbt.bookings.mybookings.components.BookingCard
import com.pridador.bbt.bookings.mybookings.components.NoBookingCard
import com.pridador.bbt.bookings.mybookings.components.PastBookingCard
import com.pridador.bbt.model.db.Booking

/**
 * Both booking and past-booking cards report taps through onBookingClick. The handler gets the
 * Booking itself, so it can tell the two kinds apart only from the booking's own data.
 */
@Composable
fun MyBookingsScreen(
    pastBookings: List<Booking>,
    upcomingBookings: List<Booking>,
    onBookingClick: (Booking) -> Unit,
    onBuyTicketsClick: () -> Unit,
    onAddBookingHeaderClick: () -> Unit,
) {
    // Only the bottom of the Scaffold's padding is applied. Content starts at the top edge of the
    // grey background, inset only by the Column's 24dp.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_grey_manage))
                .padding(bottom = paddingValues.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // The 32dp horizontal and 24dp vertical padding frames the whole list, and the list
            // scrolls inside that frame.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                    // The header and both sections sit in one LazyColumn, so they scroll as a
                    // single list. spacedBy puts 8dp between every pair of items, and that
                    // includes the gap after the header item.
                    LazyColumn(
                        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                    ) {
                        // Header with the upcoming bookings title and the add booking button
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                    Text(
                                    text = stringResource(id = R.string.upcoming_bookings),
                                    color = colorResource(R.color.redText),
                                    fontSize = 16.sp,
                                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                )
                                AddBookingButton(onAddBookingClick = {
                                    onAddBookingHeaderClick()
                                })
                            }
                            // This 4dp sits inside the header item, so the title row ends up 4dp +
                            // 8dp = 12dp above the first card.
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                            // Only one branch runs. An empty list gives exactly two items: the
                            // header and one NoBookingCard. Three upcoming bookings give the
                            // header plus three cards.
                            if (upcomingBookings.isNotEmpty()) {
                                items(upcomingBookings) { booking ->
                                BookingCard(
                                    booking = booking,
                                        onBookingClick = { onBookingClick(booking) }
                                )
                            }
                        } else {
                            // This placeholder card is the only place onBuyTicketsClick is wired
                            // up, so that handler can fire only while there are no upcoming
                            // bookings.
                            item { NoBookingCard(onBuyTicketsClick) }
                                }
                                // When pastBookings is empty, the whole past section is left out,
                                // including its title.
                                if (pastBookings.isNotEmpty()) {
                            item {
                                        // Together with the list's 8dp spacing, this puts 16dp
                                        // between the last upcoming item and the past-bookings
                                        // title.
                                        Spacer(modifier = Modifier.height(8.dp))
                                        Text(
                                            text = stringResource(id = R.string.todo_past_bookings),
                                            color = colorResource(R.color.redText),
                                    fontSize = 16.sp,
                                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                        )
                                    }
                                    // Past bookings are drawn with PastBookingCard, but taps go to
                                    // the same handler as upcoming bookings.
                                    items(pastBookings) { booking ->
                                        PastBookingCard(
                                            booking = booking,
                                            onBookingClick = { onBookingClick(booking) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

@Preview
@Composable
fun MyBookingsScreenPreview() {
    // With an empty past list, the preview shows only the header and the dummy upcoming cards.
    MyBookingsScreen(
        pastBookings = emptyList(),
        upcomingBookings = Booking.dummyBookings,
        onBookingClick = {},
        onBuyTicketsClick = {},
        onAddBookingHeaderClick = {}
    )
}
