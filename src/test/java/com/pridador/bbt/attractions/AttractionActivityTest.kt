/*
 * Drives AttractionActivity against a StandInServerRule server shared by the class. The landmarks
 * tab for London lists one attraction. Tapping it opens its details, whose website and map links
 * start BrowserActivity with the URL and MapActivity with the attraction's database id.
 */
package com.pridador.bbt.attractions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.map.MapActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.startedBy
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttractionActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    @Test
    fun theLandmarksTabListsTheCitysLandmarkWhoseDetailsShowItWithItsNearestStopAndLinks() {
        onboardedShell("London")
        val lists = open<AttractionActivity>(startedBy { AttractionActivity.showLandmarks(it) })
        assertEquals(3, lists.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        // Several page fragments can be attached at once, so the landmarks page is picked by its
        // section_number argument. single fails if none or more than one match.
        val page = lists.supportFragmentManager.fragments.single { it.arguments?.getInt("section_number") == 3 }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.attractions_list_view)
        assertEquals(listOf("Tower Bridge"), (0 until rows.childCount).map { shownTexts(rows.getChildAt(it)).first() })

        // Drops earlier recorded starts, so the next started intent read is the one from this
        // click.
        shadowOf(app).clearNextStartedActivities()
        rows.getChildAt(0).findViewById<View>(R.id.attraction_view).performClick()
        val details = open<AttractionDetailActivity>(startedNext())
        // takeIf gives null until "Tower Bridge" is among the shown texts, and then the whole
        // list.
        val shown = waitFor { shownTexts(details.window.decorView).takeIf { "Tower Bridge" in it } }
        // The prices are one text over two lines, adult then child.
        for (text in listOf("Tower Bridge, London", "Adult 20.00\nChild 10.00", "Tower of London", "Website", "Map")) {
            assertTrue(text, text in shown)
        }
        details.findViewById<View>(R.id.tv_attraction_website_link).performClick()
        val website = startedNext()
        assertEquals(BrowserActivity::class.java.name, website.component!!.className)
        assertEquals("https://www.towerbridge.example", website.getStringExtra("arg.web.url"))
        details.findViewById<View>(R.id.attraction_location_action).performClick()
        val map = startedNext()
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        val bridge = app.boxStore.boxFor(Attraction::class.java).all.single { it.name == "Tower Bridge" }
        // The map intent carries the id of the attraction stored in the box, found by its name.
        assertEquals(bridge.dbId, map.getLongExtra("extra_attraction_id", 0))
    }
}
