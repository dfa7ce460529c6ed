/*
 * Checks the inbox inside the shell and in InboxActivity: paging, the empty label with no badge,
 * details for a disruption and for a message along with its link, and InboxActivity opening
 * InboxDetailActivity. The class runs its own StandInServer on a copy of the stub data whose
 * disruptions.json gives London a scheduled disruption from now for one hour and gives Paris none.
 * Each test writes push messages to files/xtremepush/inbox.json before the shell starts, and some
 * read the file back to see what the app changed. Rx schedulers are restarted before each test.
 */
package com.pridador.bbt.inbox

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.testing.navController
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InboxTest {

    companion object {
        private lateinit var server: StandInServer

        /** The server's data, with a disruption in London today and none in Paris. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin")
            // Copies the stub data so rewriting the disruption files leaves the originals
            // untouched.
            Paths.get("stubs", "data").toFile().copyRecursively(data.toFile())
            // XXX writes the zone as an offset such as +01:00.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            val now = System.currentTimeMillis()
            // The disruption runs from now until now plus 3_600_000 ms, one hour, so it is current
            // whenever the tests run.
            data.resolve("london/disruptions.json").toFile().writeText(
                """{"scheduled": [{"id": 7, "route_set_id": 1, "schedule_start": "${format.format(Date(now))}",
                "schedule_end": "${format.format(Date(now + 3_600_000))}", "msg_title": "Red route diverted",
                "msg_body": "Buses skip Tower Bridge this afternoon.", "msg_hours_before": 2, "severity": "minor"}],
                "realtime": [], "status": {}}"""
            )
            data.resolve("paris/disruptions.json").toFile().writeText("""{"scheduled": [], "realtime": [], "status": {}}""")
            // One server serves every test in the class; stopServer closes it afterwards.
            server = StandInServer(data).start().pointAppAtThis()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The push connector is one per process, so the inbox timers that an earlier test's app left
     * running would take its listener over: they are ended before each test.
     */
    @Before
    fun endEarlierAppsWork() {
        // shutdown stops the Rx scheduler threads and start creates new ones, so periodic work
        // left by earlier tests ends.
        Schedulers.shutdown()
        Schedulers.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /**
     * Builds one inbox entry with a fixed createTimestamp, an empty icon and, by default, empty
     * data.
     */
    private fun message(id: String, title: String, data: String = "{}") =
        """{"message": {"id": "$id", "title": "$title", "text": "Text of $title", "icon": "", "data": $data},
        "createTimestamp": 1714550400, "isOpened": false}"""

    /**
     * The link and button_text make the details show a "See them" button that follows the link.
     */
    private val linked = message("tour", "Ten sights", """{"link": "com.bbt://attractions", "button_text": "See them"}""")

    /** The messages the push server holds for this device. */
    private fun inboxHolds(messages: List<String>): File =
        File(app.filesDir, "xtremepush/inbox.json").apply {
            parentFile!!.mkdirs()
            writeText(messages.joinToString(",", "[", "]"))
        }

    private fun BaseBottomNavActivity.openInbox(): RecyclerView {
        (waitFor { findViewById<View>(R.id.message_badge) }.parent as View).performClick()
        waitFor { navController.currentDestination?.id == R.id.inbox_screen }
        return findViewById(R.id.rv_inbox)
    }

    /**
     * Counts every node with the text, hidden or not, unlike the displayed-only check in HomeTest.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * In Paris, with no disruption: a disruption alone lays out a row that asks for the next page
     * before the screen's inbox has joined the stream, and that page can then be missed.
     */
    @Test
    fun theInboxListsTheMessagesAndPagesInMoreOnScroll() {
        // 210 messages make pages of 100, 100 and 10.
        inboxHolds((1..210).map { message("m$it", "Message $it") })
        val shell = onboardedShell("Paris")
        waitFor { shell.findViewById<View>(R.id.message_badge)?.visibility == View.VISIBLE }

        val list = shell.openInbox()
        waitFor { list.adapter!!.itemCount >= 100 && shown("Message 1") }
        // Pages of 100: the last ones come as the list is scrolled to its end
        waitFor { list.adapter!!.itemCount.also { list.scrollToPosition(it - 1) } == 210 }
        // Position 209 is the last of the 210 rows.
        waitFor { list.findViewHolderForAdapterPosition(209) }
        assertFalse(shell.findViewById<TextView>(R.id.tv_no_messages).isShown)
    }

    @Test
    fun anEmptyInboxShowsItsNoMessagesLabelAndNoBadge() {
        // The only message is a special offer tagged for London, while Paris is chosen.
        val inbox = inboxHolds(listOf(message("offer", "London offer", """{"type": "special", "city": "london"}""")))
        val shell = onboardedShell("Paris")
        // Choosing Paris deleted the other city's offer
        waitFor { !inbox.readText().contains("London offer") }
        val badge = waitFor { shell.findViewById<View>(R.id.message_badge) }
        shell.openInbox()
        val label = waitFor { shell.findViewById<TextView>(R.id.tv_no_messages).takeIf { it.isShown } }
        assertEquals("You have no messages", label.text.toString())
        // With no messages left, the badge is GONE rather than showing zero.
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun aMessageAndADisruptionOpenTheirDetailsAndTheLinkGoesWhereItLeads() {
        val inbox = inboxHolds(listOf(linked))
        val shell = onboardedShell("London")
        shell.openInbox()

        // The London disruption from the server is listed in the inbox as a message.
        waitFor { shown("Red route diverted") }
        compose.onNodeWithText("Red route diverted").performClick()
        waitFor { shell.navController.currentDestination?.id == R.id.navigation_inbox_details_screen }
        waitFor { shown("Buses skip Tower Bridge this afternoon.") }
        // Goes back to the list before the message is tapped.
        shell.onBackPressedDispatcher.onBackPressed()

        waitFor { shown("Ten sights") }
        compose.onNodeWithText("Ten sights").performClick()
        waitFor { shell.navController.currentDestination?.id == R.id.navigation_inbox_details_screen && shown("Text of Ten sights") }
        // Opening a message writes isOpened true back to the inbox file.
        waitFor { inbox.readText().contains("\"isOpened\":true") }
        // The button shows "See them" from the data in capitals.
        compose.onNodeWithText("SEE THEM").performClick()
        waitFor { shell.navController.currentDestination?.id == R.id.attractions_list_screen }
    }

    @Test
    fun theInboxActivityListsTheSameMessagesAndOpensOneInItsDetailActivity() {
        inboxHolds(listOf(linked, message("m2", "Message 2")))
        onboardedShell("London")
        val activity = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
        waitFor { shown("Red route diverted") && shown("Ten sights") && shown("Message 2") }
        // Three rows: the disruption and the two messages.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_inbox).adapter!!.itemCount)

        compose.onNodeWithText("Ten sights").performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val detail = Robolectric.buildActivity(InboxDetailActivity::class.java, intent).setup().get()
        assertEquals("Ten sights", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Text of Ten sights", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        val link = detail.findViewById<Button>(R.id.btn_link)
        assertEquals("See them", link.text.toString())
        link.performClick()
        // The link button starts the shell with the message's link as its data.
        val shell = shadowOf(app).nextStartedActivity
        assertEquals(BaseBottomNavActivity::class.java.name, shell.component!!.className)
        assertEquals("com.bbt://attractions", shell.dataString)
    }
}
