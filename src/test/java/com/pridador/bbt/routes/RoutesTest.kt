/*
 * Drives the routes browser end to end from an onboarded London shell. A GPS fix is set and the
 * Trafalgar Square hub is picked on the explorer map. Tapping its Blue Line stop must open
 * RoutesFragment with two route tabs and the Blue one selected. rows reads each tab's stops and
 * nearby-attraction counts. Tapping a stop on the Red route must return to the explorer with that
 * hub's sheet open and the camera moved to it.
 */
package com.pridador.bbt.routes

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.pridador.bbt.R
import com.pridador.bbt.map.hub.HubFragment
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorer
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.navHost
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.selectHub
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.sheet
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /** The rows of the route the browser shows: each stop's name and the attractions listed near it. */
    private fun rows(routes: RoutesFragment): List<Pair<String, Int>> {
        // The pager also keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge is currentItem times the pager width. For example, page 1 in a
        // 1080-pixel pager sits at left 1080.
        val pager = routes.requireView().findViewById<ViewPager>(R.id.routes_tab_container)
        // takeIf holds off until that page's list has items, since an empty list would give no
        // rows.
        val list = waitFor { pager.children.firstOrNull { it.left == pager.currentItem * pager.width }
            ?.findViewById<RecyclerView>(R.id.routes_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            val row = waitFor { list.findViewHolderForAdapterPosition(i) }.itemView
            val nearby = row.findViewById<RecyclerView>(R.id.stop_nearby_attractions)
            // A hidden nearby list counts as 0, so stops without attractions read 0 whatever its
            // adapter holds.
            row.findViewById<TextView>(R.id.stop_name).text.toString() to (if (nearby.isShown) nearby.adapter!!.itemCount else 0)
        }
    }

    @Test
    fun theRoutesBrowserListsEachRoutesStopsAndAttractionsAndAStopOpensTheExplorerOnIt() {
        val shell = onboardedShell("London")
        setLocation(51.5007, -0.1246)
        val sheet = shell.openExplorer().selectHub(explorerMap(), "Trafalgar Square")
        val stops = sheet.findViewById<RecyclerView>(R.id.rv_stops)
        // The stop rows are scrolled to position 1 and matched by title, so the click lands on the
        // Blue Line row.
        stops.scrollToPosition(1)
        waitFor { stops.findViewHolderForAdapterPosition(1)?.itemView?.takeIf {
            it.findViewById<TextView>(R.id.tv_stop_title).text == "Blue Line" } }.performClick()

        // The routes screen is found as the nav host's primary fragment once navigation has
        // replaced the explorer.
        val routes = waitFor { shell.navHost().childFragmentManager.primaryNavigationFragment as? RoutesFragment }
        val tabs = waitFor { routes.view?.findViewById<TabLayout>(R.id.routes_tabs)?.takeIf { it.tabCount == 2 } }
        assertEquals(listOf("Red route", "Blue route"), (0 until 2).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.mb_route).text.toString() })
        // Tab 1 is the Blue route, the line of the stop that was tapped.
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(listOf("Westminster Pier" to 1, "Trafalgar Square" to 2, "Marble Arch" to 0), rows(routes))
        // Selecting tab 0 switches the pager to the Red route, which rows then reads from its own
        // page.
        tabs.getTabAt(0)!!.select()
        assertEquals(listOf("Westminster Pier" to 1, "Trafalgar Square" to 2, "St Paul's Cathedral" to 0, "Tower of London" to 1),
            rows(routes))

        val pager = routes.requireView().findViewById<ViewPager>(R.id.routes_tab_container)
        val list = pager.children.first { it.left == pager.currentItem * pager.width }.findViewById<RecyclerView>(R.id.routes_recycler_view)
        // Position 3 is Tower of London in the Red list asserted above; its holder was bound while
        // rows scrolled through the list.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.stop_name).performClick()
        val explore = shell.explorer()
        val map = explorerMap()
        assertEquals("Tower of London", explore.sheet<HubFragment>().findViewById<TextView>(R.id.tv_hub_title).text)
        // The camera check waits for a recorded position whose target is exactly the hub's
        // coordinates.
        waitFor { map.cameraPositions().firstOrNull { it.target == LatLng(51.5081, -0.0759) } }
    }
}
