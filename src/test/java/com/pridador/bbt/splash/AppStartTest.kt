/*
 * Checks app start through the launcher intent. With location allowed, a first start must go to
 * the city choice and store the bundled and served cities. Push and image loading must be set up
 * by then. With location refused, a rationale dialog must appear, and its button must open the
 * app's details in system settings.
 */
package com.pridador.bbt.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.util.PicassoInitializer
import ie.imobile.extremepush.PushConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app = ApplicationProvider.getApplicationContext<BBTApplication>()

    private fun launch(): SplashActivity {
        // The intent comes from the package manager, so the assertion checks that SplashActivity
        // is the manifest's launcher entry.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    @Test
    fun firstStartGoesToTheCityChoiceWithTheBundledAndServedCities() {
        // Both location permissions are granted before launch, so no permission request interrupts
        // the path to the city choice.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = launch()

        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(ChangeCityActivity::class.java.name, next.component!!.className)
        val cities = app.boxStore.boxFor(City::class.java).all.map { it.cityId }
        // containsAll lets the stored list hold more than these three cities.
        assertTrue(cities.containsAll(listOf("london", "paris", "newyork")))
        // The served city data arrives after the start, so the test waits until both served
        // records are stored.
        val served = waitFor { app.boxStore.boxFor(CityData::class.java).all.takeIf { it.size == 2 } }
        assertEquals("https://images.example/london/hero.jpg", served.first { it.id == "london" }.heroImageUrl)
        assertNotNull(PushConnector.mPushConnector)
        assertNotNull(PicassoInitializer.get())
    }

    @Test
    fun refusedLocationShowsTheRationaleWhoseButtonOpensLocationSettings() {
        // No permission is granted in this test, so the splash screen must ask for one.
        val splash = launch()
        val request = waitFor { shadowOf(splash).lastRequestedPermission }
        // The request is answered with the code and permissions the activity asked with, and a
        // denial for each of the two.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))

        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        assertTrue(dialog.isShowing)
        // The texts are read in view order and only while shown: title, message, then button
        // label.
        assertEquals(listOf("Allow location access", "We use your location to show your nearest stop and the tour of the city you are in.", "Open settings"),
                shownTexts(dialog.window!!.decorView))
        dialog.findViewById<Button>(R.id.acknowledge_rationale_button).performClick()
        val settings: Intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent must point at this app through a package: URI.
        assertEquals("package:" + splash.packageName, settings.dataString)
    }
}
