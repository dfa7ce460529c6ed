/*
 * Checks the screen shown after the tour: with the app onboarded in London, tapping Paris in the
 * post-tour city list must leave exactly one stored onboarding record, now for Paris and marked
 * complete. It must also register the city tag with the push connector and start SplashActivity to
 * restart the app.
 */
package com.pridador.bbt.posttour

import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.splash.SplashActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.tapCity
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.user.xp.PushConnectorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostTourTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    @Test
    fun choosingAnotherCityAfterTheTourStoresItAndRestartsTheApp() {
        onboardedShell("London")
        val activity = Robolectric.buildActivity(PostTourActivity::class.java).setup().get()
        tapCity(activity.findViewById(R.id.post_tour_city_list), "Paris")

        // single() fails on zero or several rows, so choosing again must replace the onboarding
        // record, not add a second one.
        val onboard = app.boxStore.boxFor(OnboardData::class.java).all.single()
        assertEquals("paris", onboard.city.cityId)
        assertTrue(onboard.isOnboardComplete)
        // The push check reads the connector's recorded hits for the tag built from the lower-case
        // city id.
        assertTrue(PushConnectorProvider.instance.pushConnector().blockingGet().hits().contains("tag:city=paris"))
        // The restart is read through waitFor, as the start may follow the tap rather than happen
        // within it.
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }
}
