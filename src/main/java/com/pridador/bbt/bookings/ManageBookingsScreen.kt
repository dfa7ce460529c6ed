package com.pridador.bbt.bookings

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.model.db.Booking

/**
 * Wraps the composable ManageBookingsScreen as a View so it can sit in an XML layout and be set
 * through view binding.
 */
class ManageBookingsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each handler is Compose state, so assigning a new lambda after composition recomposes
     * Content with it. Until one is assigned, clicks do nothing.
     */
    private val onHyperlinkClickHandler = mutableStateOf<(Uri) -> Unit>({ /* no-op */ })
    private val onAddBookingClickHandler = mutableStateOf<(String, String) -> Unit>({ _, _ -> })
    private val onBookingClickHandler = mutableStateOf<(Booking) -> Unit>({ /* no-op */ })
    /**
     * Initial value rendered until the owner assigns state.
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

    var state: ManageBookingsState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        ManageBookingsScreen(
            state = state,
            onHyperlinkClick = onHyperlinkClick,
            onBookingClicked = onBookingClick,
            onBuyTicketsClick = onBuyTicketsClick,
            onAddBookingHeaderClick = onAddBookingHeaderClick,
            onAddBooking = onAddBookingClick,
        )
    }
}
