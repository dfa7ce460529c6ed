/*
 * Drives the city choice end to end under Robolectric, against the server that StandInServerRule
 * starts once for the whole class. It covers picking a city, the nearest-city header, a second
 * start through the splash with its sync, a sync that finishes while the splash waits, and a pick
 * while the server fails. Each test reads its results from the app's ObjectBox store through
 * boxStore and from the activity and service starts that Robolectric's shadows record. The server
 * is shared by every test, so a test that makes it fail must leave it working again, which the
 * @After hook does.
 */
package com.pridador.bbt.changecity

import android.Manifest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.freshchat.consumer.sdk.Freshchat
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.Hub
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.model.db.Route
import com.pridador.bbt.repository.util.DataFetcherService
import com.pridador.bbt.splash.SplashActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.firstStart
import com.pridador.bbt.testing.pickCity
import com.pridador.bbt.testing.setLocation
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.user.xp.PushConnectorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeCityTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app = ApplicationProvider.getApplicationContext<BBTApplication>()

    /**
     * Runs after each test, passed or failed, so setFailing(true) in the last test cannot carry
     * over into later tests that share this server.
     */
    @After
    fun serverWorksAgain() = standIn.server.setFailing(false)

    /**
     * Loads every stored Route and keeps those whose city link targets the given cityId. The safe
     * call drops routes that have no city. The store's order is kept, and the "Red", "Blue" check
     * compares in that order.
     */
    private fun routes(city: String) = app.boxStore.boxFor(Route::class.java).all.filter { it.city.target?.cityId == city }

    @Test
    fun pickingACityDownloadsItsDataStoresItAndOpensTheShell() {
        firstStart()
        val activity = pickCity("London")

        // Robolectric records the started activity without running it, so the test checks the
        // intent's target class only.
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(BaseBottomNavActivity::class.java.name, next.component!!.className)
        // The counts are London's served data: two routes, five hubs and four attractions.
        assertEquals(listOf("Red", "Blue"), routes("london").map { it.identifier })
        assertEquals(5, app.boxStore.boxFor(Hub::class.java).all.count { it.city.target.cityId == "london" })
        assertEquals(4, app.boxStore.boxFor(Attraction::class.java).all.count { it.city.target.cityId == "london" })
        // single fails unless exactly one onboarding row exists, so picking a city must not add a
        // second one.
        val onboard = app.boxStore.boxFor(OnboardData::class.java).all.single()
        assertEquals("london", onboard.city.cityId)
        assertTrue(onboard.isOnboardComplete)
        // The pick also reaches the chat user properties and the push tags, and not only the
        // store.
        assertEquals("London", Freshchat.getInstance(app).userProperties["city"])
        assertTrue(PushConnectorProvider.instance.pushConnector().blockingGet().hits().contains("tag:city=london"))
    }

    @Test
    fun theCityChoiceShowsTheNearestCityFirst() {
        firstStart()
        // This fix lies in Paris, so the header must name Paris even though no city was picked.
        setLocation(48.86, 2.34)
        val activity = Robolectric.buildActivity(ChangeCityActivity::class.java).setup().get()

        val header = activity.findViewById<TextView>(R.id.tv_header_city_name)
        // takeIf turns an empty header into null, so the block yields a value only once the header
        // has been filled.
        assertEquals("Paris", waitFor { header.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSecondStartOpensTheShellAndTheSyncKeepsUnchangedData() {
        firstStart()
        pickCity("Paris")
        // Waits for the onboarding row, which records the chosen city, before starting the splash
        // as a second start.
        waitFor { app.boxStore.boxFor(OnboardData::class.java).all.isNotEmpty() }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(BaseBottomNavActivity::class.java.name, next.component!!.className)
        // The splash also starts DataFetcherService; its intent is kept so the sync can be run by
        // hand below.
        val sync = shadowOf(app).nextStartedService
        assertEquals(DataFetcherService::class.java.name, sync.component!!.className)

        // Stores the route ids before the sync. Equal ids afterwards show that unchanged routes
        // were kept rather than deleted and inserted again.
        val before = routes("paris").map { it.dbId }
        // Clears the request log so the final GET check can only match requests made by this sync.
        standIn.server.requests().clear()
        Robolectric.buildIntentService(DataFetcherService::class.java, sync).create().handleIntent()
        assertEquals(before, routes("paris").map { it.dbId })
        assertTrue(standIn.server.requests().contains("GET /v2/paris/routes"))
    }

    @Test
    fun aFinishedSyncLetsTheWaitingSplashOpenTheShell() {
        firstStart()
        pickCity("Paris")
        waitFor { app.boxStore.boxFor(OnboardData::class.java).all.isNotEmpty() }
        // Denies fine location so the splash stops at the permission request and waits there.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Clears earlier starts so the next recorded start can only come after the sync.
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).lastRequestedPermission }

        DataFetcherService.startDataUpdate(app, "paris")
        Robolectric.buildIntentService(DataFetcherService::class.java, shadowOf(app).nextStartedService).create().handleIntent()

        // Skips any recorded intent that has no component, and waits for one that names an
        // activity.
        val next = waitFor { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(BaseBottomNavActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun pickingACityWhileTheServerFailsStillSwitchesWithoutItsData() {
        firstStart()
        pickCity("Paris")
        waitFor { app.boxStore.boxFor(OnboardData::class.java).all.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        // The server fails only for the second pick; the first pick already stored Paris.
        standIn.server.setFailing(true)

        val activity = pickCity("London")

        waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("london", app.boxStore.boxFor(OnboardData::class.java).all.single().city.cityId)
        // Paris routes are gone and London's never arrived, yet the Paris City row is still
        // stored.
        assertTrue(app.boxStore.boxFor(Route::class.java).all.isEmpty())
        assertTrue(app.boxStore.boxFor(City::class.java).all.any { it.cityId == "paris" })
    }
}
