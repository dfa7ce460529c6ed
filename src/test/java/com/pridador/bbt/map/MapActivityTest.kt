/*
 * Opens the older MapActivity for London through the intent MapActivity.startMapActivity builds
 * for the London Eye. It checks the routes, hub markers, attraction markers and action bar title
 * it draws. It then checks that the attraction switch menu item starts AttractionActivity and that
 * Up starts HomeActivity.
 */
package com.pridador.bbt.map

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.attractions.AttractionActivity
import com.pridador.bbt.home.HomeActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.startedBy
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * A getter, so each use fetches the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    @Test
    fun theOldMapDrawsTheCityAndItsMenuOpensTheAttractionListsAndUpGoesHome() {
        onboardedShell("London")
        val eye = app.boxStore.boxFor(Attraction::class.java).all.single { it.name == "London Eye" }
        // startedBy captures the intent that startMapActivity would start, and open launches
        // MapActivity with it.
        val activity = open<MapActivity>(startedBy { MapActivity.startMapActivity(it, eye) })
        val map = explorerMap()

        assertEquals(listOf(Color.parseColor("#D6001C") to 4, Color.parseColor("#1F5FBF") to 3),
            map.polylines().map { it.color to it.points.size })
        // Hub markers appear after the activity starts. ifEmpty turns an empty set into null, so
        // waitFor keeps polling until at least one hub is shown.
        assertEquals(setOf("Westminster Pier", "Trafalgar Square", "St Paul's Cathedral", "Tower of London", "Marble Arch"),
            waitFor { map.markers().mapNotNull { (it.tag as? HubMarkerTag)?.hub?.name }.toSet().ifEmpty { null } })
        assertEquals(setOf("London Eye", "British Museum", "Tower Bridge", "Covent Garden"),
            map.markers().mapNotNull { (it.tag as? AttractionMarkerTag)?.attraction?.title }.toSet())
        assertEquals("London", activity.supportActionBar!!.title)

        // Clears earlier starts, so each startedNext below reads only what the menu item just
        // started.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(activity).clickMenuItem(R.id.action_attraction_switch)
        assertEquals(AttractionActivity::class.java.name, startedNext().component!!.className)
        // android.R.id.home is the action bar's Up button.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertEquals(HomeActivity::class.java.name, startedNext().component!!.className)
    }
}
