/*
 * Wraps the bookings Compose UI in a classic Android view so fragment layouts can host it. The
 * view keeps its state and every callback in Compose state holders, so when the fragment assigns a
 * new value the composition rereads it and redraws. Content forwards them to the
 * ManageBookingsScreen composable. That composable draws a progress bar over the content while
 * loading and shows either the add-booking form or the booking list, depending on the state.
 */
package com.pridador.bbt.bookings

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.model.db.Booking
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.pridador.bbt.R
import com.pridador.bbt.bookings.addbookings.AddBookingsScreen
import com.pridador.bbt.bookings.mybookings.MyBookingsScreen

class ManageBookingsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each handler starts as a no-op, so clicks made before the host wires it do nothing. Holding
     * it in mutableStateOf makes Content recompose when a handler is replaced.
     */
    private val onHyperlinkClickHandler = mutableStateOf<(Uri) -> Unit>({ /* no-op */ })
    private val onAddBookingClickHandler = mutableStateOf<(String, String) -> Unit>({ _, _ -> })
    private val onBookingClickHandler = mutableStateOf<(Booking) -> Unit>({ /* no-op */ })
    /**
     * Starting state, shown until the host sets state from the view model.
     */
    private val stateHolder = mutableStateOf(ManageBookingsState(false))
    private val onAddBookingHeaderClickHandler = mutableStateOf<() -> Unit>({ /* no-op */ })
    private val onBuyTicketsClickHandler = mutableStateOf<() -> Unit>({ /* no-op */ })

    var onHyperlinkClick: (Uri) -> Unit
        get() = onHyperlinkClickHandler.value
        set(value) {
            onHyperlinkClickHandler.value = value
        }

    var onAddBookingClick: (String, String) -> Unit // (reference, lastname)
        get() = onAddBookingClickHandler.value
        set(value) {
            onAddBookingClickHandler.value = value
        }

    var onBookingClick: (Booking) -> Unit
        get() = onBookingClickHandler.value
        set(value) {
            onBookingClickHandler.value = value
        }

    var onAddBookingHeaderClick: () -> Unit
        get() = onAddBookingHeaderClickHandler.value
        set(value) {
            onAddBookingHeaderClickHandler.value = value
        }

    var onBuyTicketsClick: () -> Unit
        get() = onBuyTicketsClickHandler.value
        set(value) {
            onBuyTicketsClickHandler.value = value
        }

    /**
     * Setting this replaces the whole state object, and the composable redraws from the new value.
     */
    var state: ManageBookingsState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        // Reads the properties through their getters, which read the state holders, so Compose
        // tracks them for recomposition.
        ManageBookingsScreen(
            uiState = state,
            onHyperlinkClick = onHyperlinkClick,
            onBookingClick = onBookingClick,
            onBuyTicketsClick = onBuyTicketsClick,
            onAddBookingHeaderClick = onAddBookingHeaderClick,
            onAddBookingClick = onAddBookingClick,
        )
    }
}

@Composable
fun ManageBookingsScreen(
    uiState: ManageBookingsState,
    onHyperlinkClick: (Uri) -> Unit,
    onBookingClick: (Booking) -> Unit,
    onBuyTicketsClick: () -> Unit,
    onAddBookingHeaderClick: () -> Unit,
    onAddBookingClick: (String, String) -> Unit,
) {
    // Only the Scaffold's bottom padding is applied, so the content starts at the top edge on the
    // grey manage background.
    Scaffold { paddingValues ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.background_grey_manage),
                    ).padding(
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bar sits in the same Box as the content below, so it is drawn in addition to
            // that content, not in place of it.
            if (uiState.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.map_blue),
                )
            }

            // No active bookings - Add Bookings
            if (uiState.shouldShowAddBooking) {
                // The form is shown whenever shouldShowAddBooking is true, even if bookings exist.
                // Otherwise, for example a false flag with no upcoming and two past bookings, the
                // list is shown.
                AddBookingsScreen(uiState, onHyperlinkClick, onAddBookingClick)
            } else if (uiState.upcomingBookings.isNotEmpty() ||
                uiState.pastBookings.isNotEmpty()
            ) {
                // User has past/upcoming bookings - My Bookings
                MyBookingsScreen(
                    pastBookings = uiState.pastBookings,
                    upcomingBookings = uiState.upcomingBookings,
                    onBookingClick = onBookingClick,
                    onBuyTicketsClick = onBuyTicketsClick,
                    onAddBookingHeaderClick = onAddBookingHeaderClick,
                )
            } else {
                // Reached when the flag is false and both lists are empty, for example zero
                // upcoming and zero past bookings, so the form is shown anyway.
                AddBookingsScreen(uiState, onHyperlinkClick, onAddBookingClick)
            }
        }
    }
}

@Preview
@Composable
fun ManageBookingsScreenPreview() {
    // Preview with a non-loading state and empty callbacks. Which screen it draws depends on the
    // other ManageBookingsState defaults.
    ManageBookingsScreen(
        uiState = ManageBookingsState(isLoading = false),
        onHyperlinkClick = {},
        onBookingClick = {},
        onBuyTicketsClick = {},
        onAddBookingClick = { _, _ -> },
        onAddBookingHeaderClick = {},
    )
}
