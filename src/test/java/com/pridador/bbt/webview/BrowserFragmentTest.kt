/*
 * Drives the FAQ web page inside the shell activity. Tapping the FAQs entry loads the city's help
 * page. A 401 on that page opens a credentials dialog, and its answer reloads the page and is then
 * given to the next HTTP auth challenge. A download that the page starts is enqueued with
 * DownloadManager. Robolectric's WebView loads nothing over the network, so each event is raised
 * by calling the client and the download listener that the fragment installed.
 */
package com.pridador.bbt.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceResponse
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.mainFrameRequest
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.shownWebView
import com.pridador.bbt.testing.tapManageEntry
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    companion object {
        /**
         * As a class rule it shares one server across the class, started before its first test and
         * closed after its last.
         */
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * tapManageEntry needs a Compose test rule; the empty rule leaves it to the test to start
     * activities.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFaqPageLoadsTheCitysHelpAsksForCredentialsAndDownloadsTickets() {
        val shell = onboardedShell("London")
        shell.tapManageEntry(compose, "FAQs")
        val web = shell.shownWebView()
        val url = "https://www.sightseeing.example/en/london/help/"
        // The shadow only records the URL; this checks that the city's help page was asked for.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The site refuses the page; the user types credentials, which answer the site's next challenge
        val client = shadowOf(web).webViewClient
        // This is a 401 response to the page's own request, as the site would send it.
        client.onReceivedHttpError(web, mainFrameRequest(url), WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", null, null))
        // The dialog lives in the child fragment manager of the bottom-nav host fragment, under
        // the tag credentials_fragment; waitFor retries until it is shown.
        val dialog = waitFor { (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav)!!.childFragmentManager
            .findFragmentByTag("credentials_fragment") as DialogFragment?)?.dialog }
        dialog.findViewById<EditText>(R.id.et_credentials_username).setText("guide")
        dialog.findViewById<EditText>(R.id.et_credentials_password).setText("s3cret")
        dialog.findViewById<android.view.View>(R.id.btn_credentials_submit).performClick()
        // Submitting reloads the page exactly once, so the site can challenge again.
        assertEquals(1, shadowOf(web).reloadInvocations)
        var answer: Pair<String?, String?>? = null
        // The handler records what proceed receives, so answer shows the credentials the client
        // replies with; it stays null if proceed is never called.
        client.onReceivedHttpAuthRequest(web, object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answer = username to password }
        }, "www.sightseeing.example", "help")
        assertEquals("guide" to "s3cret", answer)

        // A ticket the page offers goes to the download manager
        shadowOf(web).downloadListener.onDownloadStart("https://www.sightseeing.example/tickets/LDN48213.pdf", "", "", "application/pdf", 1L)
        val downloads = shell.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The shadow DownloadManager keeps each enqueued request, and request 0 is the first one.
        assertEquals(Uri.parse("https://www.sightseeing.example/tickets/LDN48213.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).uri)
    }
}
