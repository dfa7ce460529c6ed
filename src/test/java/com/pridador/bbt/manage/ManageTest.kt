/*
 * Walks the Manage tab of a shell onboarded for Paris and checks where each entry leads. Entries
 * inside the app are checked by the navigation destination id they reach. The live chat entry is
 * checked by the activity it starts. After each in-app entry, back is pressed, so the next tap
 * starts again from the manage screen.
 */
package com.pridador.bbt.manage

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.freshchat.consumer.sdk.ConversationsActivity
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.navController
import com.pridador.bbt.testing.onboardedShell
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
class ManageTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * The empty rule starts no activity. The shell made by onboardedShell holds the Compose
     * content that tapManageEntry acts on.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun eachEntryOfTheManageTabReachesItsScreen() {
        val app = ApplicationProvider.getApplicationContext<BBTApplication>()
        val shell = onboardedShell("Paris")
        // Waits until the current destination is no longer manage_screen, and returns that id.
        // Back is pressed only after the id is read, so the next open starts from the manage
        // screen.
        fun open(entry: String): Int {
            shell.tapManageEntry(compose, entry)
            return waitFor { shell.navController.currentDestination?.id?.takeIf { it != R.id.manage_screen } }
                .also { shell.onBackPressedDispatcher.onBackPressed() }
        }

        assertEquals(R.id.navigation_manageBookingsFragment, open("My Bookings"))
        assertEquals(R.id.navigation_FaqFragment, open("FAQs"))
        assertEquals(R.id.switch_city_screen, open("Switch City"))
        assertEquals(R.id.inbox_screen, open("Messages"))
        assertEquals(R.id.about_us_screen, open("About Us"))
        // Paris has no Satisfi chat: live chat is Freshchat's
        shadowOf(app).clearNextStartedActivities()
        shell.tapManageEntry(compose, "Live Chat")
        assertEquals(ConversationsActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
