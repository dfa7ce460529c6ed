/*
 * Opens the explorer for London and checks what the map draws: both routes as polylines with their
 * colours and point counts, and the expected hub and attraction markers. It then checks the
 * first-run tutorial, which is stepped through until the stored OnboardData says it no longer
 * needs to run. Last, it uses the route filter: unticking "Red" must hide the red route while the
 * blue one stays visible. The filter list is Compose content, found through the compose rule.
 */
package com.pridador.bbt.map

import android.graphics.Color
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.marker
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app = ApplicationProvider.getApplicationContext<BBTApplication>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theExplorerDrawsTheCityItsFirstRunTutorialAndTheRouteFilterHidesARoute() {
        val shell = onboardedShell("London")
        val explore = shell.openExplorer()
        val map = explorerMap()

        val red = Color.parseColor("#D6001C")
        val blue = Color.parseColor("#1F5FBF")
        // Routes are compared in order, as colour and point count: red with 4 points, then blue
        // with 3.
        assertEquals(listOf(red to 4, blue to 3), map.polylines().map { it.color to it.points.size })
        // marker is called for a hub tag and an attraction tag so that the explorer map has at
        // least one of each.
        map.marker { it is HubMarkerTag }
        map.marker { it is AttractionMarkerTag }
        assertEquals(setOf("Westminster Pier", "Trafalgar Square", "St Paul's Cathedral", "Tower of London", "Marble Arch"),
            map.markers().mapNotNull { (it.tag as? HubMarkerTag)?.hub?.name }.toSet())
        assertEquals(setOf("London Eye", "British Museum", "Tower Bridge", "Covent Garden"),
            map.markers().mapNotNull { (it.tag as? AttractionMarkerTag)?.attraction?.title }.toSet())
        // The tutorial overlay shows on the first visit to the explorer.
        val tutorial = explore.requireView().findViewById<View>(R.id.tutorial_view)
        assertEquals(View.VISIBLE, tutorial.visibility)
        // Each pass clicks Next/Done once more. It stops once the single OnboardData row has
        // runMapTutorial set to false, so finishing the tutorial must persist that flag.
        waitFor {
            tutorial.findViewById<View>(R.id.btNextDone).performClick()
            !app.boxStore.boxFor(OnboardData::class.java).all.single().runMapTutorial
        }

        // The filter menu item opens the Compose route list that onNodeWithText finds.
        shadowOf(shell).clickMenuItem(R.id.action_filter)
        compose.onNodeWithText("Red").performClick()
        // Filtering hides a route's polyline rather than removing it, so the check reads
        // isVisible. Afterwards, only the blue polyline may be visible.
        waitFor { map.polylines().none { it.color == red && it.isVisible } }
        assertEquals(listOf(blue), map.polylines().filter { it.isVisible }.map { it.color })
    }
}
