/*
 * Checks the Compose home shown in the shell for Paris. It covers the hero image, and the nearest
 * stop when the user is nearby or recommended attractions when far away. It also checks that the
 * disruption banner, an attraction and the buy button each navigate to their screen. The compose
 * rule starts empty because onboardedShell supplies the activity. Text checks go through shown,
 * which keeps only a displayed node among all matches.
 */
package com.pridador.bbt.home

import android.view.View
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pridador.bbt.R
import com.pridador.bbt.home.redesign.components.CityHeroViewImage
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The node showing the text on the screen (a hidden panel keeps its composition). */
    private fun shown(text: String): SemanticsNodeInteraction? {
        val nodes = compose.onAllNodesWithText(text)
        // fetchSemanticsNodes counts the matches; each index becomes an interaction, and the first
        // displayed one is returned, or null when none is displayed.
        return (0 until nodes.fetchSemanticsNodes().size).map { nodes[it] }.firstOrNull { it.isDisplayed() }
    }

    private fun shows(text: String) = shown(text) != null

    /**
     * Polls for up to 10_000 and calls waitForIdle inside the condition, so composition settles
     * before each check.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.waitForIdle(); shows(text) }

    @Test
    fun theHomeShowsTheCityHeroAndTheNearestStopNearbyOrRecommendedAttractionsFarAway() {
        setLocation(48.8650, 2.3376) // 490 m north of the Louvre stop
        val shell = onboardedShell("Paris")

        waitForText("Welcome to Paris")
        val hero = shell.findViewById<CityHeroViewImage>(R.id.heroImage)
        assertEquals("https://images.example/paris/hero.jpg", waitFor { hero.image as? String })
        waitForText("Louvre")
        assertTrue(shows("6 min"))
        assertTrue(shows("Things to do near you"))

        // Moving to London switches the home from the nearby stop to recommended attractions:
        // Louvre disappears and Sainte-Chapelle appears.
        setLocation(51.5033, -0.1196) // in London
        waitForText("Things to do")
        assertFalse(shows("Louvre"))
        assertTrue(shows("Sainte-Chapelle"))
    }

    @Test
    fun theDisruptionBannerAnAttractionAndTheBuyButtonOpenTheirScreens() {
        // Starting in London, far from Paris, makes the home list recommended attractions, which
        // include Sainte-Chapelle.
        setLocation(51.5033, -0.1196)
        val shell = onboardedShell("Paris")
        val nav = (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment).navController

        waitForText("Louvre stop closed")
        shell.findViewById<View>(R.id.home_service_disruption).performClick()
        waitFor { nav.currentDestination?.id == R.id.home_disruption_details_screen }
        waitForText("Buses do not call at the Louvre stop today; board at Opera instead.")

        // Returns to the home before the next step, which must find its item there.
        nav.popBackStack()
        waitForText("Sainte-Chapelle")
        shown("Sainte-Chapelle")!!.performClick()
        waitFor { nav.currentDestination?.id == R.id.navigation_home_attraction_details }
        waitForText("Sainte-Chapelle, Paris")

        nav.popBackStack()
        waitForText("BUY TICKETS")
        shown("BUY TICKETS")!!.performClick()
        waitFor { nav.currentDestination?.id == R.id.buy_tickets_screen }
    }
}
