/*
 * Checks that a post-tour link opens PostTourActivity, which shows an offer from the push inbox
 * file, and that tapping the offer leads back into the shell. The inbox is written to
 * files/xtremepush/inbox.json before the shell starts. The @Before hook sets
 * PushConnectorProvider's cached connector by reflection, so this test's connector is used rather
 * than one kept from an earlier test.
 */
package com.pridador.bbt.heroslideshow

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.user.xp.PushConnectorProvider
import ie.imobile.extremepush.PushConnector
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeroSlideTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** Robolectric keeps statics from test to test; as in a new process, the provider takes this start's connector. */
    @Before
    fun thisStartsPushConnector() {
        // Writes PushConnector.mPushConnector into the provider instance's private pushConnector
        // field; isAccessible lets reflection write a private field.
        PushConnectorProvider::class.java.getDeclaredField("pushConnector").apply { isAccessible = true }
                .set(PushConnectorProvider.instance, PushConnector.mPushConnector)
    }

    @Test
    fun thePostTourOfferSlideShowsTheOfferAndItsTapFollowsItsLink() {
        // The message's data has type "post-tour" and a link. Its title and text are what
        // PostTourActivity is expected to show.
        File(app.filesDir, "xtremepush").apply { mkdirs() }.resolve("inbox.json").writeText("""[{"message": {"id": "offer-1",
            "title": "River cruise", "text": "Half price after your tour.", "icon": "https://images.example/cruise.jpg",
            "data": {"type": "post-tour", "link": "https://www.rivercruise.example"}}, "createTimestamp": 1, "isOpened": false}]""")
        onboardedShell("London")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.bbt://post-tour"))
        // A second shell receives the link after onboardedShell has stored London.
        val shell = Robolectric.buildActivity(BaseBottomNavActivity::class.java, link).setup().get()

        val opened = waitFor { shadowOf(shell).nextStartedActivity }
        assertEquals(PostTourActivity::class.java.name, opened.component!!.className)
        val postTour = Robolectric.buildActivity(PostTourActivity::class.java, opened).setup().get()
        // takeIf yields null until the title has text, so the wait lasts until the offer is bound.
        val title = waitFor { postTour.findViewById<TextView>(R.id.tv_title)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("River cruise", title.text.toString())
        assertEquals("Half price after your tour.", postTour.findViewById<TextView>(R.id.tv_description).text.toString())

        // Clears earlier starts so the next recorded start comes from the tap.
        shadowOf(app).clearNextStartedActivities()
        postTour.findViewById<View>(R.id.special_offer_root).performClick()
        // The tap on the offer starts the shell, not a browser.
        assertEquals(BaseBottomNavActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
