package com.pridador.bbt.urban.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.attractions.AttractionDetailActivity
import com.pridador.bbt.home.HomeActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.onboarding.OnboardingActivity
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.testing.firstStart
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.startedNext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UrbanDeepLinkTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().start().pointAppAtThis()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** The screen that the old deep-link activity opens for the link. */
    private fun follow(link: String): Intent {
        shadowOf(app).clearNextStartedActivities()
        open<ParseDeepLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, ParseDeepLinkActivity::class.java))
        return startedNext()
    }

    @Test
    fun attractionLinksOpenTheAttractionOrElseTheHomeAndPostTourLinksThePostTourScreen() {
        onboardedShell("London")
        val eye = app.boxStore.boxFor(Attraction::class.java).all.single { it.name == "London Eye" }

        val attraction = follow("com.bbt://attraction/${eye.id}")
        assertEquals(AttractionDetailActivity::class.java.name, attraction.component!!.className)
        assertEquals(eye.dbId, attraction.getLongExtra("attractionId", 0))
        assertEquals(HomeActivity::class.java.name, follow("com.bbt://attraction/999").component!!.className)
        assertEquals(PostTourActivity::class.java.name, follow("com.bbt://post-tour/offer").component!!.className)
    }

    @Test
    fun beforeACityIsChosenAnUnknownAttractionLinkStartsTheOnboarding() {
        firstStart()
        assertEquals(OnboardingActivity::class.java.name, follow("com.bbt://attraction/999").component!!.className)
    }
}
