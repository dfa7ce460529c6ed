/*
 * Checks a hub's bottom sheet on the London explorer map and the walking route it offers. The
 * device location is set before the explorer opens, so directions start from there. The sheet must
 * show the hub's title, buttons, stop label and route drawable, plus one row per line with two
 * arrival times. Tapping Directions must then draw a walking polyline from the device location to
 * the hub.
 */
package com.pridador.bbt.map.hub

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.selectHub
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.zalnovia.uicomponents.RouteDrawable

@RunWith(RobolectricTestRunner::class)
class HubTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @Test
    fun aHubsSheetShowsItsStopsWithArrivalTimesAndWalkingDirectionsLeadThere() {
        val shell = onboardedShell("London")
        // Sets the device location before the explorer opens. This point is where the walking
        // route must start.
        setLocation(51.5007, -0.1246)
        val explore = shell.openExplorer()
        val map = explorerMap()
        // selectHub selects the hub named "Trafalgar Square" on the map and returns its bottom
        // sheet.
        val sheet = explore.selectHub(map, "Trafalgar Square")

        assertEquals("Trafalgar Square", sheet.findViewById<TextView>(R.id.tv_hub_title).text)
        assertEquals(listOf("Directions", "Show stop"), listOf(R.id.btn_directions, R.id.btn_show_stop).map { sheet.findViewById<TextView>(it).text.toString() })
        assertEquals("Stop 2", sheet.findViewById<View>(R.id.iv_hub).contentDescription)
        assertTrue(sheet.findViewById<android.widget.ImageView>(R.id.iv_hub).drawable is RouteDrawable)
        val stops = sheet.findViewById<RecyclerView>(R.id.rv_stops)
        // The RecyclerView only binds rows in view, so each of the first two positions is scrolled
        // to first. Each row is then waited for until its second arrival time is visible.
        val rows = (0 until 2).map { i ->
            stops.scrollToPosition(i)
            val row = waitFor { stops.findViewHolderForAdapterPosition(i)?.itemView?.takeIf {
                it.findViewById<TextView>(R.id.tv_next_bus_2).visibility == View.VISIBLE } }
            row.findViewById<TextView>(R.id.tv_stop_title).text.toString() to
                listOf(R.id.tv_next_bus_1, R.id.tv_next_bus_2).map { row.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(setOf("Red Line", "Blue Line"), rows.map { it.first }.toSet())
        // Each arrival time must read "arriving" or a range such as "3-5 mins". The text itself is
        // the failure message.
        rows.flatMap { it.second }.forEach { assertTrue(it, it.matches(Regex("arriving|\\d+-\\d+ mins"))) }

        sheet.findViewById<View>(R.id.btn_directions).performClick()
        // The walking route is the polyline drawn in this colour.
        val walk = waitFor { map.polylines().firstOrNull { it.color == Color.parseColor("#FF5680F0") } }
        // Both ends are checked within 1 metre: the start at the device location set above, and
        // the end at the hub's position.
        listOf(LatLng(51.5007, -0.1246) to walk.points.first(), LatLng(51.508, -0.1281) to walk.points.last())
            .forEach { (place, end) -> assertEquals(0.0, SphericalUtil.computeDistanceBetween(place, end), 1.0) }
    }
}
