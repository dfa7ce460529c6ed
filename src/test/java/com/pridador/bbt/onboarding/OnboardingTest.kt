/*
 * Covers onboarding, from choosing a city to reaching HomeActivity with the trip stored as one
 * OnboardData row. A user with a ticket steps through the city, ticket, start day and travel
 * partner pages. A user without a ticket is sent to BrowserActivity in buy mode. A new user who
 * arrives through an attraction link plans the same trip and then gets a push notification
 * question, which must lead home whether it is allowed or declined. Nothing is stored until the
 * permission result arrives. The server behind StandInServerRule is shared by all tests in the
 * class.
 */
package com.pridador.bbt.onboarding

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.home.HomeActivity
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.repository.util.DataFetcherService
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.chooseCity
import com.pridador.bbt.testing.firstStart
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** A user who has chosen a city in the app. */
    private fun choseACity() {
        // Clearing started services afterwards means the only started service planLondonTrip reads
        // is the one started by tapping London.
        chooseCity("Paris")
        shadowOf(app).clearStartedServices()
    }

    /** Picks London on the onboarding's city list, has a ticket, from today, with the partner, and taps done. */
    private fun planLondonTrip(onboarding: OnboardingActivity) {
        // The city list fills in asynchronously. Its children are polled until a row named
        // "London" is bound, and that row's container is clicked.
        val cities = onboarding.findViewById<RecyclerView>(R.id.onboarding_city_list)
        waitFor { (0 until cities.childCount).map { cities.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.city_name).text.toString() == "London" } }
                .findViewById<View>(R.id.city_item_container).performClick()
        // Runs the DataFetcherService intent that tapping London started, on the test thread. The
        // server must then have received the London routes request.
        Robolectric.buildIntentService(DataFetcherService::class.java, shadowOf(app).nextStartedService).create().handleIntent()
        assertTrue(standIn.server.requests().contains("GET /v2/london/routes"))
        // Chooses the has-ticket path.
        waitFor { onboarding.findViewById<View>(R.id.fragment_ticket_flow_has_ticket_view) }.performClick()

        // The start day page must ask about London, so the city choice was carried over.
        val today = waitFor { onboarding.findViewById<View>(R.id.fragment_onboarding_trip_start_today) }
        assertTrue(shownTexts(onboarding.window.decorView).contains("When does your trip to London start?"))
        // The today option acts on a raw ACTION_DOWN touch, so a touch event is sent instead of a
        // click.
        val time = SystemClock.uptimeMillis()
        today.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // This choice is stored as travelWith "My partner", which assertHomeWithTheTripStored
        // checks.
        waitFor { onboarding.findViewById<View>(R.id.fragment_onboard_travel_couple_button)?.takeIf { it.isShown } }.performClick()
        waitFor { onboarding.findViewById<View>(R.id.btn_done)?.takeIf { it.isShown } }.performClick()
    }

    @Test
    fun withATicketTheTripPagesLeadToHome() {
        choseACity()
        planLondonTrip(open(Intent(app, OnboardingActivity::class.java)))
        assertHomeWithTheTripStored()
    }

    @Test
    fun withoutATicketTheBuyButtonOpensTheCitysBuyPage() {
        choseACity()
        // The "nav" bundle with "my trip" set to "trip no ticket" starts onboarding on the
        // no-ticket page.
        val myTrip = Bundle().apply { putString("my trip", "trip no ticket") }
        val onboarding = open<OnboardingActivity>(Intent(app, OnboardingActivity::class.java).putExtra("nav", myTrip))

        waitFor { onboarding.findViewById<View>(R.id.fragment_highlights_image)?.takeIf { it.isShown } }
        onboarding.findViewById<View>(R.id.btn_buy_ticket).performClick()

        val buy = startedNext()
        assertEquals(BrowserActivity::class.java.name, buy.component!!.className)
        // The browser must open in buy mode, with "arg.buy.flag" set to true.
        assertTrue(buy.getBooleanExtra("arg.buy.flag", false))
    }

    /** A new user, through an attraction link that the app doesn't know, plans the trip; gives the push question. */
    private fun newUsersPushQuestion(): Pair<OnboardingActivity, Dialog> {
        // Attraction 999 is not known to the app, so the link leads a first-time user into
        // onboarding.
        firstStart()
        open<ParseDeepLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("com.bbt://attraction/999")))
        val onboarding = open<OnboardingActivity>(startedNext())
        planLondonTrip(onboarding)
        // Returns the activity together with the latest dialog once it is showing: the push
        // question.
        return onboarding to waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun anAttractionLinkWithoutANumberOpensOnboarding() {
        // A non-numeric attraction id must still start onboarding.
        firstStart()
        open<ParseDeepLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("com.bbt://attraction/abc")))
        assertEquals(OnboardingActivity::class.java.name, startedNext().component!!.className)
    }

    private fun assertHomeWithTheTripStored() {
        assertEquals(HomeActivity::class.java.name, startedNext().component!!.className)
        // single() requires exactly one stored OnboardData row. It must hold London, "My partner"
        // and a completed onboarding.
        val data = app.boxStore.boxFor(OnboardData::class.java).all.single()
        assertEquals(Triple("London", "My partner", true), Triple(data.city.name, data.travelWith, data.isOnboardComplete))
    }

    @Test
    fun aNewUserWhoAllowsPushesReachesHome() {
        val (onboarding, question) = newUsersPushQuestion()
        // The dialog's texts must appear in this order: title, message, then the Allow and Not now
        // buttons.
        assertEquals(listOf("Stay up to date", "Allow notifications to hear about service updates and offers for your tour.", "Allow", "Not now"),
                shownTexts(question.window!!.decorView))
        question.findViewById<View>(R.id.acknowledge_rationale_button).performClick()
        // Allow must request exactly POST_NOTIFICATIONS. Until the result arrives, nothing is
        // stored.
        val request = shadowOf(onboarding).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertTrue(app.boxStore.boxFor(OnboardData::class.java).all.isEmpty())

        // Robolectric does not answer permission requests, so the grant is passed to the activity
        // directly.
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertHomeWithTheTripStored()
    }

    @Test
    fun aNewUserWhoDeclinesPushesReachesHome() {
        // Not now also stores the trip and goes home, without a permission request.
        newUsersPushQuestion().second.findViewById<View>(R.id.cancel_rationale_button).performClick()
        assertHomeWithTheTripStored()
    }
}
