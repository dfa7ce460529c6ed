/*
 * Checks the drawer-based HomeActivity for London. It covers recommended attractions, category
 * buttons and the nearest stop, plus each drawer entry opening its activity with the right extras.
 * home() onboards through the shell and then opens HomeActivity from its own getIntent.
 * startedNext reads the start that follows each click. Any location is set before home() so the
 * screen starts from it.
 */
package com.pridador.bbt.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.freshchat.consumer.sdk.FAQActivity
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.attractions.AttractionActivity
import com.pridador.bbt.attractions.AttractionDetailActivity
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.inbox.InboxActivity
import com.pridador.bbt.map.MapActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.webview.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** The drawer home of a stored city, started as the old deep links and screens start it. */
    private fun home(): HomeActivity {
        onboardedShell("London")
        shadowOf(app).clearNextStartedActivities()
        // Clears the shell's starts so the following reads see only HomeActivity's starts.
        return open(HomeActivity.getIntent(app))
    }

    @Test
    fun theHomeShowsTheCitysAttractionsAndNearestStopAndTheyOpenTheirScreens() {
        setLocation(51.5033, -0.1196) // by the London Eye
        val home = home()
        val recommended = home.findViewById<RecyclerView>(R.id.fragment_home_recommended_attractions_list)
        // Four is the number of attractions in London's served data.
        waitFor { recommended.adapter!!.itemCount == 4 }
        val first = recommended.findViewHolderForAdapterPosition(0)!!.itemView
        val name = first.findViewById<TextView>(R.id.name_view).text.toString()

        first.performClick()
        val details = startedNext()
        assertEquals(AttractionDetailActivity::class.java.name, details.component!!.className)
        // The shown name leads to the stored Attraction, because the intent extra carries its
        // dbId; the default of 0 cannot match a stored id.
        val attraction = app.boxStore.boxFor(Attraction::class.java).all.single { it.name == name }
        assertEquals(attraction.dbId, details.getLongExtra("attractionId", 0))
        assertEquals(listOf("Attractions", "Landmarks", "Shopping", "Dining"),
                listOf(R.id.btn_attractions, R.id.btn_landmarks, R.id.btn_shopping, R.id.btn_dining).map { home.findViewById<TextView>(it).text.toString() })
        home.findViewById<View>(R.id.btn_landmarks).performClick()
        val lists = startedNext()
        assertEquals(AttractionActivity::class.java.name, lists.component!!.className)
        // Landmarks is the second of the four buttons but sends selected_index 3, so the index is
        // not the button's position.
        assertEquals(3, lists.getIntExtra("selected_index", 0))
        val nearestStop = home.findViewById<View>(R.id.container_nearest_bus_locator)
        // Waits until the stop container is shown and its address is non-empty; ifEmpty turns
        // blank text into null.
        assertEquals("Westminster Pier", waitFor { nearestStop.takeIf { it.isShown }?.findViewById<TextView>(R.id.tv_address)?.text?.toString()?.ifEmpty { null } })
        nearestStop.performClick()
        val map = startedNext()
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        val pier = app.boxStore.boxFor(Hub::class.java).all.single { it.name == "Westminster Pier" }
        // extra_hub_id carries the stored Hub's dbId.
        assertEquals(pier.dbId, map.getLongExtra("extra_hub_id", 0))
    }

    @Test
    fun theDrawerNamesTheCityAndEachEntryOpensItsScreen() {
        val home = home()
        // The navigation icon opens the drawer, whose header then fills in the city name.
        home.findViewById<View>(R.id.iv_navigation_icon).performClick()
        assertEquals("London", waitFor {
            home.findViewById<TextView>(R.id.tv_navigation_header_city_name).text.toString().ifEmpty { null }
        })

        val entries = listOf(
            R.id.nav_item_tickets to "${BrowserActivity::class.java.name} https://www.sightseeing.example/en/london/",
            R.id.nav_item_offers_and_information to "${InboxActivity::class.java.name} null",
            R.id.nav_item_contact_us to "${FAQActivity::class.java.name} null",
            R.id.nav_drawer_about_us to "${BrowserActivity::class.java.name} https://cdn.example/about-v4.0.0.html",
            R.id.nav_item_change_city to "${ChangeCityActivity::class.java.name} null",
        )
        for ((entry, screen) in entries) {
            home.findViewById<View>(entry).performClick()
            val next = startedNext()
            // Each expectation joins the class name and the arg.web.url extra into one string;
            // "null" means the intent has no url extra.
            assertEquals("${next.component!!.className} ${next.getStringExtra("arg.web.url")}", screen)
        }
    }
}
