/*
 * Feeds links to ParseDeepLinkActivity as VIEW intents and checks where each one lands: the city
 * choice before a city is chosen, a destination in the shell's nav graph, or a further activity
 * started from the shell. open returns the first activity the parser starts. throughShell builds
 * the shell from that intent and collects every later start. Both read the application-wide start
 * queue, so open clears the queue first.
 */
package com.pridador.bbt.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.firstStart
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** Delivers the link as the system would and gives the activity that it starts. */
    private fun open(link: String): Intent {
        // Clears earlier starts so nextStartedActivity returns the start made by the parser.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(ParseDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the link through the main shell; gives the shell and the activities it started. */
    private fun throughShell(link: String): Pair<BaseBottomNavActivity, List<String>> {
        val intent = open(link)
        assertEquals(BaseBottomNavActivity::class.java.name, intent.component!!.className)
        val shell = Robolectric.buildActivity(BaseBottomNavActivity::class.java, intent).setup().get()
        // The empty waitFor lets pending work run. generateSequence then drains recorded starts
        // until nextStartedActivity gives null, and drops intents with no component.
        waitFor { true }
        return shell to generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun aLinkBeforeTheCityIsChosenOpensTheCityChoice() {
        firstStart()
        // After firstStart no city is stored, so even a map link goes to the city choice.
        assertEquals(ChangeCityActivity::class.java.name, open("com.bbt://map").component!!.className)
    }

    @Test
    fun eachKindOfLinkReachesItsScreen() {
        onboardedShell("London")
        val screens = mapOf(
            "com.bbt://map" to R.id.city_explorer_screen,
            "com.bbt://attractions" to R.id.attractions_list_screen,
            "com.bbt://inbox" to R.id.inbox_screen,
            "com.bbt://routes" to R.id.routes_screen,
            "com.bbt://attraction/150" to R.id.navigation_home_attraction_details,
        )
        // Each link gets a fresh shell. The link is the assertion message, so a failure names it.
        for ((link, screen) in screens) {
            val shell = throughShell(link).first
            val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment
            assertEquals(link, screen, host.navController.currentDestination?.id)
            if (screen == R.id.navigation_home_attraction_details) {
                // The link carries the served id 150, while the nav argument holds the store's
                // dbId. The test maps one to the other through the stored Attraction.
                val eye = app.boxStore.boxFor(Attraction::class.java).all.single { it.id == 150L }
                assertEquals(eye.dbId, host.navController.currentBackStackEntry!!.arguments!!.getLong("attractionId"))
            }
        }
        val activities = mapOf(
            "com.bbt://tickets" to BrowserActivity::class.java.name,
            "com.bbt://post-tour" to PostTourActivity::class.java.name,
            "com.bbt://attraction" to BaseBottomNavActivity::class.java.name,
            "https://www.example.com/offers" to BrowserActivity::class.java.name,
        )
        // Each link must start exactly one activity. The attraction link without an id starts the
        // shell again, and the https link opens in BrowserActivity.
        for ((link, activity) in activities) {
            assertEquals(link, listOf(activity), throughShell(link).second)
        }
    }
}
