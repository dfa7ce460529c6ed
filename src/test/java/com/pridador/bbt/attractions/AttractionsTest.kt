/*
 * Compose UI tests of the attractions tab of the onboarded London shell, on a 360 by 2400 dp
 * screen, against a StandInServerRule server shared by the class. One test checks the list order,
 * first as it starts and then by distance from a set location, and how search narrows it. The
 * other opens an attraction's details and checks that its links start a web view, a dialer,
 * BrowserActivity and the map destination with the right hub.
 */
package com.pridador.bbt.attractions

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.model.db.Hub
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class AttractionsTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * The empty rule launches no activity; it works on the compositions of the activity the shell
     * helper starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<BBTApplication>()
    private val london = listOf("London Eye", "British Museum", "Tower Bridge", "Covent Garden")

    /** The London attractions the screens show, in their order on the screen. */
    private fun attractionsShown(): List<String> {
        // After waiting for idle, it gathers the Text of every node in tree order and keeps only
        // the four London names, so other texts drop out. A name shown twice appears twice.
        compose.waitForIdle()
        return compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
                .filter { it in london }
    }

    private fun attractionsTab(): BaseBottomNavActivity {
        val shell = onboardedShell("London")
        // Setting selectedItemId acts like a tap on the attractions item.
        shell.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_attractions
        return shell
    }

    @Test
    fun theListSortsByDistanceFromTheDeviceAndNarrowsBySearch() {
        // From here Tower Bridge is nearest and the British Museum farthest, as byDistance
        // expects.
        setLocation(51.5081, -0.0759) // at the Tower of London
        val menu = attractionsTab().findViewById<Toolbar>(R.id.new_toolbar).menu

        val byName = listOf("Tower Bridge", "British Museum", "Covent Garden", "London Eye")
        // waitUntil fails after ten seconds if the shown order never matches.
        compose.waitUntil(10_000) { attractionsShown() == byName }
        // performIdentifierAction runs the menu item without opening the toolbar menu.
        menu.performIdentifierAction(R.id.menu_near_me, 0)
        val byDistance = listOf("Tower Bridge", "London Eye", "Covent Garden", "British Museum")
        compose.waitUntil(10_000) { attractionsShown() == byDistance }

        menu.performIdentifierAction(R.id.search, 0)
        // The search field is the only editable node, and the lower-case "museum" still finds
        // British Museum.
        compose.onNode(hasSetTextAction()).performTextInput("museum")
        compose.waitUntil(10_000) { attractionsShown() == listOf("British Museum") }

        // Clearing the search brings back the full list, still in distance order.
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.waitUntil(10_000) { attractionsShown() == byDistance }
    }

    @Test
    fun anAttractionShowsItsDetailsAndItsButtonsOpenWebDialBuyAndMap() {
        val shell = attractionsTab()
        compose.waitUntil(10_000) { "British Museum" in attractionsShown() }
        compose.onNodeWithText("British Museum").performClick()

        // Once the details are open, only British Museum remains among the four names.
        compose.waitUntil(10_000) { attractionsShown() == listOf("British Museum") }
        for (text in listOf("British Museum, London", "Adult 20.00", "Phone:", "Trafalgar Square")) {
            compose.onNodeWithText(text).assertExists()
        }
        compose.onNodeWithText("British Museum is one of the sights of London.", substring = true).assertExists()

        shadowOf(app).clearNextStartedActivities()
        compose.onNodeWithText("www.britishmuseum.example").performClick()
        val web = shadowOf(app).nextStartedActivity
        // The shown address opens as ACTION_VIEW with https added in front.
        assertEquals(Intent.ACTION_VIEW to "https://www.britishmuseum.example", web.action to web.dataString)
        compose.onNodeWithText("+44 20 7946 0011").performClick()
        val dial = shadowOf(app).nextStartedActivity
        // The tel: URI keeps the spaces of the shown number.
        assertEquals(Intent.ACTION_DIAL to "tel:+44 20 7946 0011", dial.action to dial.data!!.toString())

        compose.onNodeWithText("BUY TICKETS", ignoreCase = true).performClick()
        val buy = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(BrowserActivity::class.java.name, buy.component!!.className)
        assertEquals("https://www.britishmuseum.example", buy.getStringExtra("arg.web.url"))

        compose.onNodeWithText("View on map").performClick()
        // The map is a destination in the shell's own navigation graph, so the check reads its
        // NavController instead of a started activity.
        val nav = (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment).navController
        // Task by task, up to the navigation: the explorer's own start is the map's.
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        // Runs one main-looper task at a time and sleeps only when the looper is empty. It stops
        // at the first task after which the explorer is current, or after ten seconds.
        while (nav.currentDestination?.id != R.id.city_explorer_screen && System.currentTimeMillis() < end) {
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        }
        val entry = nav.currentBackStackEntry!!
        assertEquals(R.id.city_explorer_screen, entry.destination.id)
        val trafalgar = app.boxStore.boxFor(Hub::class.java).all.single { it.name == "Trafalgar Square" }
        // The hub_id argument is an Int, so the stored Long dbId is narrowed for the comparison.
        assertEquals(trafalgar.dbId.toInt(), entry.arguments!!.getInt("hub_id"))
    }
}
