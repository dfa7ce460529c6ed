/*
 * Checks that Show stop in the explorer's hub sheet opens ImageActivity titled with the stop's
 * name, and that the toolbar's navigation button finishes it.
 */
package com.pridador.bbt.image

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.explorerMap
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.openExplorer
import com.pridador.bbt.testing.selectHub
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    @Test
    fun showStopPhotoOpensTheStopsPhotoWhichClosesFromItsToolbar() {
        val shell = onboardedShell("London")
        // Opens the explorer, selects the Trafalgar Square hub on its map and returns that hub's
        // sheet.
        val sheet = shell.openExplorer().selectHub(explorerMap(), "Trafalgar Square")

        sheet.findViewById<View>(R.id.btn_show_stop).performClick()
        // The start is only recorded, so the test builds ImageActivity from the recorded intent.
        val intent = waitFor { shadowOf(shell.application).nextStartedActivity }
        assertEquals(ImageActivity::class.java.name, intent.component!!.className)
        val photo = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        val toolbar = photo.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Trafalgar Square", toolbar.title)
        // The toolbar's navigation button closes the photo
        val close = (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton && it.drawable === toolbar.navigationIcon }
        assertTrue(close.isShown)
        close.performClick()
        // isFinishing is true only if the click called finish.
        assertTrue(photo.isFinishing)
    }
}
