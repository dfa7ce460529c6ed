/*
 * Checks the bottom-navigation shell, BaseBottomNavActivity. It covers each tab's screen, toolbar
 * and chat button, the location permission request, the offer to switch when the fix lies in
 * another city, the move to the city choice when the stored city is switched off, and the snackbar
 * after an in-app update downloads. Tests get a shell from onboardedShell or from
 * shellWithStoredCity, which writes an OnboardData row directly so the city counts as chosen at an
 * earlier start. Navigation state is read from the NavController of the nav host fragment. One
 * test runs its own server on altered data and afterwards points the app back at the shared one.
 */
package com.pridador.bbt.common.base

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.appcompat.app.ActionBar
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.testing.ShadowAppUpdateManagerFactory
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.waitFor
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * A getter, so each use fetches the current application, which Robolectric creates anew for
     * each test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /**
     * The cast fails if the host id holds any fragment other than a NavHostFragment.
     */
    private fun navController(shell: BaseBottomNavActivity) =
        (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment).navController

    /** Opens the shell for a city stored as chosen at some earlier start. */
    private fun shellWithStoredCity(cityId: String): ActivityController<BaseBottomNavActivity> {
        // Grants both location permissions so the shell does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // single fails unless exactly one stored City has this id.
        val city = app.boxStore.boxFor(City::class.java).all.single { it.cityId == cityId }
        app.boxStore.boxFor(OnboardData::class.java).put(OnboardData().apply {
            setCity(city)
            isOnboardComplete = true
        })
        // setup takes the activity through create, start and resume before returning the
        // controller.
        return Robolectric.buildActivity(BaseBottomNavActivity::class.java).setup()
    }

    @Test
    fun eachTabOpensItsScreenWithItsToolbarAndChatButton() {
        val shell = onboardedShell("London")
        // Home is the first destination, before any tab is tapped.
        assertEquals(R.id.city_home_screen, waitFor { navController(shell).currentDestination?.id })
        val tabs = listOf(
            Triple(R.id.navigation_attractions, R.id.attractions_list_screen, "Attractions"),
            Triple(R.id.navigation_buyTickets, R.id.buy_tickets_screen, "Buy Tickets"),
            Triple(R.id.navigation_manage, R.id.manage_screen, "Manage"),
            Triple(R.id.navigation_home, R.id.city_home_screen, ""),
        )
        // Home comes last, so each earlier tab is reached from another screen. For example, the
        // attractions tab must show attractions_list_screen with the title "Attractions", no logo
        // and the chat button visible.
        for ((tab, screen, title) in tabs) {
            shell.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
            assertEquals(screen, waitFor { navController(shell).currentDestination?.id?.takeIf { it == screen } })
            assertEquals(title, shell.supportActionBar!!.title.toString())
            // Masking displayOptions with DISPLAY_USE_LOGO gives a non-zero result only when the
            // logo is on, which is expected on the home screen alone.
            assertEquals(screen == R.id.city_home_screen, shell.supportActionBar!!.displayOptions and ActionBar.DISPLAY_USE_LOGO != 0)
            val chatShown = screen == R.id.city_home_screen || screen == R.id.attractions_list_screen
            // The title serves as the assertion message, so a failure names the tab.
            assertEquals(title, chatShown, shell.findViewById<View>(R.id.chatFab).visibility == View.VISIBLE)
        }
    }

    @Test
    fun theShellAsksForTheLocationWhenItIsNotAllowed() {
        onboardedShell("London")
        // The denial comes after onboardedShell, so only the second shell starts without fine
        // location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val shell = Robolectric.buildActivity(BaseBottomNavActivity::class.java).setup().get()
        val request = waitFor { shadowOf(shell).lastRequestedPermission }
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun aFixInAnotherCityOffersItAndAcceptingSwitchesToIt() {
        // A city chosen by hand holds the offer back for a day, so this one was stored earlier.
        val shell = shellWithStoredCity("london").get()
        // Waits for a firestore request, then sleeps and runs an empty waitFor so queued work
        // finishes before the fix moves to Paris.
        waitFor { standIn.server.requests().any { it.contains("firestore") } }
        Thread.sleep(300)
        waitFor { true }
        setLocation(48.86, 2.34)

        val rationale = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The rationale dialog shows its two buttons in this order.
        assertEquals(listOf("Stay", "Switch"), shownTexts(rationale.findViewById(R.id.rationale_button_layout)))
        rationale.findViewById<Button>(R.id.switch_button).performClick()

        // The restart gets a longer wait limit of 20_000.
        val restart = waitFor(20_000) { shadowOf(shell).nextStartedActivity }
        assertEquals(BaseBottomNavActivity::class.java.name, restart.component!!.className)
        // Switching rewrote the single onboarding row to Paris instead of adding a row.
        assertEquals("paris", app.boxStore.boxFor(OnboardData::class.java).all.single().city.cityId)
    }

    @Test
    fun aCitySwitchedOffSendsTheUserToTheCityChoice() {
        // Copies stubs/data into a temporary directory so editing cities.json leaves the shared
        // data untouched; London is marked disabled and Paris is not.
        val data = Files.createTempDirectory("standin")
        Paths.get("stubs", "data").toFile().copyRecursively(data.toFile())
        data.resolve("firestore/cities.json").toFile().writeText("""{"london": {"disabled": true}, "paris": {}}""")
        try {
            // use closes this server when the block ends. The finally block points the app back at
            // the shared server even if an assertion fails, because later tests depend on it.
            StandInServer(data).start().pointAppAtThis().use {
                val shell = shellWithStoredCity("london")
                // The shell can hear of the disabled cities before it has read its own city; it
                // checks again each time it comes back to the front.
                waitFor { it.requests().contains("GET /firestore/cities") }
                Thread.sleep(300)
                waitFor { true }
                // Pausing and resuming brings the shell back to the front, which makes it run the
                // check again.
                shell.pause().resume()

                val next = waitFor { shadowOf(shell.get()).nextStartedActivity }
                assertEquals(ChangeCityActivity::class.java.name, next.component!!.className)
                assertTrue(shell.get().isFinishing)
            }
        } finally {
            standIn.server.pointAppAtThis()
        }
    }

    @Test
    fun aDownloadedUpdateAsksForARestart() {
        // 2 is the version code that FakeAppUpdateManager reports as available.
        val fake = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        // The fake is installed only while the shell is built, and is cleared in finally so later
        // shells are not given it.
        ShadowAppUpdateManagerFactory.fake = fake
        val shell = try {
            onboardedShell("London")
        } finally {
            ShadowAppUpdateManagerFactory.fake = null
        }
        waitFor { fake.isConfirmationDialogVisible }
        // Steps the fake through acceptance, download start and completion, in the order the
        // update flow reports them.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()

        // snackbar_text is the message view inside a Material snackbar.
        val snackbar = waitFor { shell.findViewById<View>(com.google.android.material.R.id.snackbar_text) }
        assertEquals("An update has just been downloaded.", (snackbar as android.widget.TextView).text.toString())
    }
}
