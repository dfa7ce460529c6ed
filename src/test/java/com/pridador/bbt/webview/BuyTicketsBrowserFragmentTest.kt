/*
 * Checks the buy-tickets tab. Leaving the tab before any purchase records a purchase_abandoned
 * event. A receipt posted through the page's purchaseCompleted JavaScript interface stores the
 * tour start in the single OnboardData row and records purchase_success. The hits lambda reads the
 * events seen so far by the push connector from PushConnectorProvider.
 */
package com.pridador.bbt.webview

import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.selectTab
import com.pridador.bbt.testing.shownWebView
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.user.xp.PushConnectorProvider
import java.time.OffsetDateTime
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyTicketsBrowserFragmentTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @Test
    fun aPurchaseReceiptStoresTheTourStartAndLeavingWithoutOneIsAbandoned() {
        val app = ApplicationProvider.getApplicationContext<BBTApplication>()
        // This is a lambda, so each call reads the hits recorded up to that moment.
        val hits = { PushConnectorProvider.instance.pushConnector().blockingGet().hits() }
        val shell = onboardedShell("London")

        shell.selectTab(R.id.navigation_buyTickets)
        assertEquals("https://www.sightseeing.example/en/london/", shadowOf(shell.shownWebView()).lastLoadedUrl)
        shell.selectTab(R.id.navigation_home)
        // The abandoned event may be recorded after the tab switch returns, so waitFor polls for
        // it.
        waitFor { hits().contains("event:purchase_abandoned{city=london}") }

        shell.selectTab(R.id.navigation_buyTickets)
        // The checkout page posts its receipt through the bridge, from the WebView's JavaBridge thread
        val bridge = shadowOf(shell.shownWebView()).getJavascriptInterface("purchaseCompleted")
        val date = "2030-05-04T09:30:00+01:00"
        val receipt = """{"bookingref": "LDN48213", "cityName": "London", "date": "$date", "leadPassengerName": "Ann Smith",
            "tickets": [{"ticketName": "Classic", "ticketType": "adult", "cityName": "London", "adult_pax": 2}]}"""
        // getJavascriptInterface returns the bridge as a plain Object, so postMessage is called by
        // reflection; the call runs on a new thread and join waits for it to end.
        thread { bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, receipt) }.join()

        // single() also checks that there is only one OnboardData row. The start is the receipt
        // time as epoch milliseconds with its offset applied, so 09:30 at +01:00 is stored as
        // 08:30 UTC.
        assertEquals(OffsetDateTime.parse(date).toInstant().toEpochMilli(), app.boxStore.boxFor(OnboardData::class.java).all.single().startDateInMs)
        assertTrue(hits().contains("event:purchase_success{city=london}"))

        // A receipt without tickets still stores its date
        val later = "2030-06-01T10:00:00+01:00"
        thread { bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"bookingref": "LDN1", "cityName": "London", "date": "$later"}""") }.join()
        // The second receipt replaces the start in that same single row rather than adding a row.
        assertEquals(OffsetDateTime.parse(later).toInstant().toEpochMilli(), app.boxStore.boxFor(OnboardData::class.java).all.single().startDateInMs)
    }
}
