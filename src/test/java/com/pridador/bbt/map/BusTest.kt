/*
 * Checks live bus markers on the London explorer map and their bottom sheet. A bus with a live
 * guide shows a Direction row. A bus without one must move over time, and its sheet must show a
 * compass direction, driver, plate and a fresh "Updated N secs ago". After the server is made to
 * fail, the age must keep growing while the marker stays still and stays on the map. Time moves
 * forward only by idling the main looper.
 */
package com.pridador.bbt.map

import android.os.Looper
import android.widget.TextView
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.marker
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.sheet
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BusTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /** Seconds of the sheet's "Updated N secs ago". */
    private fun age(text: CharSequence) = Regex("Updated (\\d+) secs ago").matchEntire(text)!!.groupValues[1].toInt()

    @Test
    fun aLiveBusMovesAndItsSheetShowsItsDirectionAndAgeWhichGrowsOnceTheFeedIsLost() {
        val explore = onboardedShell("London").openExplorer()
        val map = explorerMap()
        // Tapping a bus that has a live guide must open a sheet that shows a Direction row.
        map.tap(map.marker { (it as? BusMarkerTag)?.bus?.hasLiveGuide == true })
        assertTrue(shownTexts(explore.sheet<BusFragment>()).contains("Direction"))
        // This bus has no live guide. Its start position is kept to detect movement.
        val bus = map.marker { (it as? BusMarkerTag)?.bus?.hasLiveGuide == false }
        val start = bus.position
        // Each try moves the main looper 500 ms ahead, so queued position updates run. Polling
        // ends once the marker has moved.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); bus.position != start }

        map.tap(bus)
        val sheet = explore.sheet<BusFragment>()
        val direction = sheet.findViewById<TextView>(R.id.tv_direction)
        val updated = sheet.findViewById<TextView>(R.id.tv_last_updated_time)
        waitFor { updated.text.isNotEmpty() }
        assertTrue(direction.text.toString() in setOf("North", "East", "South", "West"))
        assertTrue(shownTexts(sheet).containsAll(listOf("Direction", "Driver", "Licence plate", "Last updated")))
        // Right after a feed update, the age can be at most 3 seconds.
        assertTrue(age(updated.text) <= 3)

        // From here the server fails every request, so the last known position ages. Once the
        // shown age reaches 6 seconds, the current position is kept as the last one.
        standIn.server.setFailing(true)
        val last = waitFor { bus.position.takeIf { age(updated.text) >= 6 } }
        // Two more seconds with no feed: the marker must not move and must not be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(last, bus.position)
        assertTrue(map.markers().contains(bus))
    }
}
