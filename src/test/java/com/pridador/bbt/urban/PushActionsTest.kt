/*
 * Checks that pushes opened through UA's push manager start the right screens. A message action
 * routes a push by its extras, either to post-tour or to an attraction. The deep-link actions open
 * the screens their links name. openPush clears earlier started activities and then returns the
 * one its push started, so each assertion sees only its own push's intent.
 */
package com.pridador.bbt.urban

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.attractions.AttractionDetailActivity
import com.pridador.bbt.deeplink.ParseDeepLinkActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.startedNext
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushActionsTest {

    companion object {
        /**
         * As a class rule it gives both tests one shared server, started before the first test and
         * closed after the last.
         */
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** Opens a push that runs the action of that name with the value, as the user's tap on it does. */
    private fun openPush(action: String, value: String, vararg extras: Pair<String, String>): Intent {
        shadowOf(app).clearNextStartedActivities()
        // The actions extra is a JSON object that maps the action name to its value, for example
        // {"open_mc_action": "m1"}; the other pairs become further extras in the same bundle.
        UA.getPushManager().openPush(bundleOf("com.urbanairship.actions" to "{\"$action\": \"$value\"}", *extras))
        return startedNext()
    }

    @Test
    fun theAppsMessageActionTakesItsPushesToTheirScreens() {
        onboardedShell("London")
        // With a post-tour extra, the push's message id travels inside the bundle extra named
        // "bundle attraction".
        val postTour = openPush("open_mc_action", "m1", "_uamid" to "m1", "post-tour" to "")
        assertEquals(PostTourActivity::class.java.name, postTour.component!!.className)
        assertEquals("m1", postTour.getBundleExtra("bundle attraction")!!.getString("messageId"))
        // With an attraction extra of "150", the id arrives as the int 150 and not as a string.
        val attraction = openPush("open_mc_action", "m2", "_uamid" to "m2", "attraction" to "150")
        assertEquals(AttractionDetailActivity::class.java.name, attraction.component!!.className)
        assertEquals(150, attraction.getIntExtra("attractionId", 0))
    }

    @Test
    fun theDeepLinkActionsOpenTheScreensOfTheirLinks() {
        onboardedShell("London")
        val attraction = openPush("deep_link_action", "com.bbt://attraction/150")
        assertEquals(AttractionDetailActivity::class.java.name, attraction.component!!.className)
        // The link names the attraction's id, 150, but the intent carries its database id, so the
        // expected value is read from the stored attraction.
        val eye = app.boxStore.boxFor(Attraction::class.java).all.single { it.id == 150L }
        assertEquals(eye.dbId, attraction.getLongExtra("attractionId", 0))
        assertEquals(PostTourActivity::class.java.name, openPush("deep_link_action", "com.bbt://post-tour").component!!.className)
        // For the ^d action the push starts a plain VIEW intent that carries the link, so the test
        // checks that the package manager resolves it to ParseDeepLinkActivity.
        val link = openPush("^d", "com.bbt://attraction/150")
        assertEquals(Intent.ACTION_VIEW to "com.bbt://attraction/150", link.action to link.dataString)
        assertEquals(ParseDeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }
}
