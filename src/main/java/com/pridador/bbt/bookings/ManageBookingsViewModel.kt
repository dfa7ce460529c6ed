/*
 * Loads every stored booking on creation, splits it into upcoming and past lists by status and
 * publishes the result as screen state. Each change goes through updateState, which merges the
 * given fields into the latest state and emits a full copy. Adding a booking first refreshes the
 * bookings remotely and then re-reads the stored list. A second stream emits links to open. All
 * subscriptions are held in one container and released when the ViewModel is cleared.
 */
package com.pridador.bbt.bookings

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.model.db.Booking
import com.pridador.bbt.repository.objectbox.BookingDao
import com.pridador.bbt.util.BookingDataInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.URLEncoder
import javax.inject.Inject

class ManageBookingsViewModel @Inject constructor(
    private val bookingDataInteractor: BookingDataInteractor,
    private val bookingDao: BookingDao,
    private val trackingHelper: TrackingHelper
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * A new subscriber gets the latest state at once, and updateState reads this value as the base
     * it merges into.
     */
    private val stateSubject = BehaviorSubject.create<ManageBookingsState>()
    /**
     * Links go only to subscribers present at the moment of emission, so a link is not opened a
     * second time by a later subscriber.
     */
    private val openBrowserSubject = PublishSubject.create<Uri>()

    init {
        disposables.add(
            bookingDao.allBookings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateState(isLoading = true) }
                .subscribe {
                    // The add-booking form is shown only when the stored list is empty, and this
                    // runs again for every list the query emits.
                    updateState(
                        isLoading = false,
                        upcomingBookings = filterUpcomingBookings(it),
                        pastBookings = filterCompletedBookings(it),
                        shouldShowAddBooking = it.isEmpty()
                    )
                }
        )
    }

    override fun onCleared() {
        // Disposing the subscriptions here stops the query and the add request from updating state
        // after the screen is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Statuses are matched exactly, so REDEEMED goes to past while PENDING or any unknown status
     * counts as upcoming; the two filters split each list with no overlap.
     */
    private fun filterCompletedBookings(it: List<Booking>) =
        it.filter { COMPLETED_STATUSES.contains(it.status) }

    private fun filterUpcomingBookings(it: List<Booking>) =
        it.filterNot { COMPLETED_STATUSES.contains(it.status) }

    fun onAddBooking(reference: String, verification: String) {
        updateState(isLoading = true)
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MANAGE_BOOKING_ADD_BOOKING_CTA)
        // retry(1) allows one more attempt after a failure, so two in all; any error still left
        // shows the message and keeps the current lists.
        disposables.add(
            bookingDataInteractor.updateBookings(reference, verification)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .andThen(bookingDao.allBookings())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // After a successful add the form is hidden, even if the list comes back
                        // empty.
                        updateState(
                            isLoading = false,
                            upcomingBookings = filterUpcomingBookings(it),
                            pastBookings = filterCompletedBookings(it),
                            shouldShowAddBooking = false
                        )
                    },
                    { updateState(isLoading = false, error = "No bookings found") }
                )
        )
    }

    fun onAddBookingHeaderClick() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MANAGE_BOOKING_ADD_BOOKING_HEADER_BUTTON)
        updateState(shouldShowAddBooking = true)
    }

    fun onBookingSelected(booking: Booking) {
        // The event is logged only for upcoming bookings, but a link is emitted for every
        // selection.
        stateSubject.value?.upcomingBookings.orEmpty().let {
            if (it.contains(booking)) {
                trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MANAGE_BOOKING_UPCOMING_BOOKING)
            }
        }
        openBrowserSubject.onNext(buildManageBookingUrl(booking))
    }

    fun onHyperlinkClick(uri: Uri) {
        openBrowserSubject.onNext(uri)
    }

    fun onAddBookingBackPress() {
        updateState(shouldShowAddBooking = false)
    }

    fun uiState(): Observable<ManageBookingsState> = stateSubject.hide()

    fun openBrowser(): Observable<Uri> = openBrowserSubject.hide()

    /**
     * The token is URL-encoded so that characters such as & or = cannot break the query string.
     */
    private fun buildManageBookingUrl(booking: Booking) =
        Uri.parse(
            "https://www.tours.example/manage-my-booking" +
                "?token=${URLEncoder.encode(booking.token, "UTF-8")}"
        )

    // Null arguments keep the current value; the error is always replaced.
    private fun updateState(
        isLoading: Boolean? = null,
        upcomingBookings: List<Booking>? = null,
        pastBookings: List<Booking>? = null,
        shouldShowAddBooking: Boolean? = null,
        error: String? = null
    ) {
        (stateSubject.value ?: ManageBookingsState()).let {
            // Because error is not merged, any update called without an error clears the message
            // shown before.
            stateSubject.onNext(
                it.copy(
                    isLoading = isLoading ?: it.isLoading,
                    upcomingBookings = upcomingBookings
                        ?: it.upcomingBookings,
                    pastBookings = pastBookings
                        ?: it.pastBookings,
                    shouldShowAddBooking = shouldShowAddBooking
                        ?: it.shouldShowAddBooking,
                    error = error,
                )
            )
        }
    }

    companion object {
        private val COMPLETED_STATUSES = listOf("REDEEMED", "CANCELLED")
    }
}
