/*
 * Checks the Live Chat entry. Once London's City row has Satisfi chat enabled, tapping the entry
 * starts SatisfiWebView, which loads the chat page. A site link inside the chat is handed to
 * BrowserActivity instead of loading in the chat. Robolectric does not run started activities, so
 * each one is built from the intent that the one before it started.
 */
package com.pridador.bbt.webview.satisfi

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.City
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.mainFrameRequest
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.tapManageEntry
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SatisfiWebViewTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun liveChatOpensTheCitysSatisfiChatWhoseSiteLinksOpenInTheBrowser() {
        val app = ApplicationProvider.getApplicationContext<BBTApplication>()
        val shell = onboardedShell("London")
        // London's configuration turns Satisfi chat on
        waitFor { app.boxStore.boxFor(City::class.java).all.single { it.cityId == "london" }.isSatisfiChatEnabled }
        // Clearing makes the intent waited for next the one the tap starts.
        shadowOf(app).clearNextStartedActivities()
        shell.tapManageEntry(compose, "Live Chat")
        val chat = Robolectric.buildActivity(SatisfiWebView::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val web = chat.findViewById<WebView>(R.id.webView)
        assertEquals("https://chat.satis.fi/?pageID=24357", shadowOf(web).lastLoadedUrl)

        val link = "https://www.pridador.com/en/london/tours/"
        // True means the chat's WebView does not load the link itself; the client starts an
        // activity instead, which is read from the chat's shadow.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mainFrameRequest(link)))
        val page = shadowOf(chat).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        // The browser is built and set up so its WebView loads the link it was given.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, page).setup().get()
        assertEquals(link, shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
