/*
 * Checks SpecialOfferMessageLinkActivity, which is opened with a message id and acts on the inbox
 * message that has that id. A special message with an attraction extra opens
 * AttractionDetailActivity, and a post-tour message opens PostTourActivity and finishes. An id
 * that the inbox lacks starts nothing. The @Before step picks Paris and waits for attraction 250
 * to be stored, and openLink delivers a push into the inbox before it opens the activity.
 */
package com.pridador.bbt.urban.deeplink

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.attractions.AttractionDetailActivity
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Attraction_
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.chooseCity
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.urban.UA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpecialOfferMessageLinkTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    @Before
    fun choseParis() {
        chooseCity("Paris")
        // The city's data is stored in the background, so this polls until attraction 250, the
        // first test's link target, exists.
        waitFor { app.boxStore.boxFor(Attraction::class.java).query().equal(Attraction_.id, 250L).build().findFirst() }
    }

    /** The link's activity once the inbox holds a message of the given id and extras, as a push brings it. */
    private fun openLink(messageId: String, type: String, vararg extras: Pair<String, String>): SpecialOfferMessageLinkActivity {
        UA.getRichPushInbox().deliverPush(Bundle().apply {
            // Every delivered message has the id offer-1, whatever messageId the activity is then
            // opened with; this is how the second test gets an id that is not in the inbox.
            putString("_uamid", "offer-1")
            putString("type", type)
            extras.forEach { putString(it.first, it.second) }
        })
        return open(Intent(app, SpecialOfferMessageLinkActivity::class.java).putExtra("messageId", messageId))
    }

    @Test
    fun anOfferMessageOpensItsAttraction() {
        openLink("offer-1", "special", "attraction" to "250")

        val attraction = startedNext()
        assertEquals(AttractionDetailActivity::class.java.name, attraction.component!!.className)
        // The intent carries the stored attraction's database id and not 250, hence the lookup;
        // the default of -1 makes a missing extra fail.
        assertEquals(app.boxStore.boxFor(Attraction::class.java).query().equal(Attraction_.id, 250L).build().findFirst()!!.dbId,
                attraction.getLongExtra("attractionId", -1))
    }

    @Test
    fun aPostTourMessageOpensPostTourAndAnUnknownOneNothing() {
        val unknown = openLink("offer-2", "post-tour")
        // With no matching message nothing is started, so the hidden progress view serves as the
        // sign that the lookup is over before the test asserts that no activity started.
        waitFor { unknown.findViewById<View>(R.id.app_progress).visibility == View.GONE }
        assertNull(shadowOf(app).nextStartedActivity)

        val link = openLink("offer-1", "post-tour")
        assertEquals(PostTourActivity::class.java.name, startedNext().component!!.className)
        // After starting post-tour, the link activity finishes itself.
        assertTrue(link.isFinishing)
    }
}
