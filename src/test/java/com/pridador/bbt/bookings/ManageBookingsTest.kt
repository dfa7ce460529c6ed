/*
 * Exercises My Bookings in the onboarded London shell against a StandInServerRule server shared by
 * the class. A reference and last name are added in turn and lead to no booking, then a past
 * booking with its buy-tickets card, then an upcoming booking with its date and manage page. The
 * upcoming booking leaves the list once it is redeemed.
 */
package com.pridador.bbt.bookings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.Booking
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.navController
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.shownWebView
import com.pridador.bbt.testing.tapManageEntry
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

// A phone's screen: the add-booking form does not fit Robolectric's default 470dp
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class ManageBookingsTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Tests for nodes whose text equals this one without failing, unlike assertExists, so waitFor
     * and assertTrue can use it.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The first two editable fields are taken as reference, then last name. Each is cleared first,
     * so text left from an earlier add is not appended to.
     */
    private fun addBooking(reference: String, lastName: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextClearance()
        fields[0].performTextInput(reference)
        fields[1].performTextClearance()
        fields[1].performTextInput(lastName)
        compose.onNodeWithText("Add booking").performClick()
    }

    @Test
    fun bookingsAddedByReferenceAndLastNameAreListedAndOpenTheirManagePage() {
        val app = ApplicationProvider.getApplicationContext<BBTApplication>()
        val shell = onboardedShell("London")
        shell.tapManageEntry(compose, "My Bookings")

        // The reference field's example passes the screen's own check and is looked up
        val hint = app.getString(R.string.bookings_reference_placeholder)
        assertTrue(shows(hint))
        // removePrefix leaves the hint unchanged if it lacks the "e.g. " lead-in.
        addBooking(hint.removePrefix("e.g. "), "Jones")
        waitFor { shows("No bookings found") }

        // A redeemed booking is listed as past, under the card that offers tickets for a next tour
        addBooking("PAR73920", "Martin")
        waitFor { shows("Paris Panoramic Tour (expired)") }
        assertTrue(shows("Past bookings") && shows("You have no upcoming bookings"))
        compose.onNodeWithText("BUY TICKETS").performClick()
        // The card's button navigates inside the shell; back then returns to the bookings list.
        waitFor { shell.navController.currentDestination?.id == R.id.buy_tickets_screen }
        shell.onBackPressedDispatcher.onBackPressed()
        waitFor { shows("You have no upcoming bookings") }

        // Opens the form again before the next add, whose own "Add booking" tap submits it.
        compose.onNodeWithText("Add booking").performClick()
        addBooking("LDN48213", "Smith")
        waitFor { shows("London Classic Tour") }
        assertTrue(shows("Upcoming bookings") && !shows("You have no upcoming bookings"))
        // Its tour starts in three days at 09:00 UTC (bookings.json)
        val start = LocalDate.now(ZoneOffset.UTC).plusDays(3).atTime(9, 0).toInstant(ZoneOffset.UTC)
        // Formatted with the run's default locale and time zone, so it matches only if the screen
        // formats the date the same way.
        assertTrue(shows(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date.from(start))))
        // single also checks that exactly one booking with this reference was stored.
        val booking = app.boxStore.boxFor(Booking::class.java).all.single { it.supplierReference == "LDN48213" }

        compose.onNodeWithText("London Classic Tour").performClick()
        waitFor { shell.navController.currentDestination?.id == R.id.navigation_bookingBrowserFragment }
        // The manage page URL carries the stored booking's token, read from the shown WebView's
        // last loaded URL.
        assertEquals("https://www.tours.example/manage-my-booking?token=${booking.token}", shadowOf(shell.shownWebView()).lastLoadedUrl)

        // Once it is redeemed, it leaves the upcoming bookings
        shell.onBackPressedDispatcher.onBackPressed()
        // The status is written straight to the box with no UI step, so the list must pick up the
        // change by itself.
        app.boxStore.boxFor(Booking::class.java).put(booking.apply { status = Booking.STATUS_REDEEMED })
        waitFor { shows("You have no upcoming bookings") }
    }
}
