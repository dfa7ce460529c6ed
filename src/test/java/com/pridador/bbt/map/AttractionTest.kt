/*
 * Checks that tapping an attraction's marker on the London explorer map opens its bottom sheet,
 * with the right title and buttons. It then checks that "More info" navigates to the details
 * screen with that attraction's database id. The sheet fills in after the tap, so its title is
 * read through waitFor, and so is the back stack entry after the click.
 */
package com.pridador.bbt.map

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.marker
import com.pridador.bbt.testing.navHost
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.sheet
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttractionTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @Test
    fun anAttractionsSheetShowsItAndInfoOpensItsDetails() {
        val shell = onboardedShell("London")
        val explore = shell.openExplorer()
        val map = explorerMap()
        // Finds the one marker whose tag is an AttractionMarkerTag titled "London Eye", and taps
        // it.
        map.tap(map.marker { (it as? AttractionMarkerTag)?.attraction?.title == "London Eye" })

        val sheet = explore.sheet<AttractionFragment>()
        // The title is empty until the sheet is bound. takeIf turns empty text into null, so
        // waitFor keeps polling until it is filled.
        assertEquals("London Eye", waitFor { sheet.findViewById<TextView>(R.id.tv_title).text.takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Directions", "More info"), listOf(R.id.btn_directions, R.id.btn_info).map { sheet.findViewById<TextView>(it).text.toString() })
        sheet.findViewById<View>(R.id.btn_info).performClick()
        // Waits for the back stack's top entry to be the attraction details destination, then
        // keeps that entry to read its arguments.
        val details = waitFor { shell.navHost().navController.currentBackStackEntry?.takeIf {
            it.destination.id == R.id.navigation_explore_attraction_details } }
        // The details destination is keyed by the database dbId, not by the title. So the expected
        // id comes from the stored Attraction row named "London Eye", and single() requires
        // exactly one such row.
        val londonEye = ApplicationProvider.getApplicationContext<BBTApplication>().boxStore.boxFor(Attraction::class.java)
            .all.single { it.name == "London Eye" }
        assertEquals(londonEye.dbId, details.arguments!!.getLong("attractionId"))
    }
}
