/*
 * Drives the ticket wallet from start to finish under Robolectric, against the server that the
 * class's StandInServerRule starts. The empty wallet leads to the add-ticket screen, and each
 * submission there is judged by the toast it raises and by what lands in the app's Ticket box. The
 * wallet's list then shows the stored tickets, and one of its rows opens their details. Last,
 * TicketDownloadIntentService stores a further booking by itself. waitFor idles the main looper
 * between checks so the app's background work can finish before each assertion.
 */
package com.pridador.bbt.tickets

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.Ticket
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.shownTexts
import com.pridador.bbt.testing.startedNext
import com.pridador.bbt.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    companion object {
        /**
         * As a class rule it gives every test in the class one shared server, started before the
         * first test and closed after the last.
         */
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    /**
     * This is a getter, so each use fetches the application of the test now running rather than
     * holding one.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /** Types the booking into the add-ticket screen and submits it; gives the toast it shows. */
    private fun submit(screen: AddTicketActivity, reference: String, surname: String): String {
        // The reset makes the toast read at the end come from this submission and not an earlier
        // one; waitFor then polls until getTextOfLatestToast is non-null.
        ShadowToast.reset()
        screen.findViewById<TextView>(R.id.et_booking_reference).text = reference
        screen.findViewById<TextView>(R.id.et_surname).text = surname
        screen.findViewById<View>(R.id.mb_submit_ticket).performClick()
        return waitFor { ShadowToast.getTextOfLatestToast() }
    }

    @Test
    fun ticketsAddedInTheWalletOrByTheDownloadServiceAreStoredListedAndShown() {
        onboardedShell("London")
        val wallet = open<TicketsActivity>(Intent(app, TicketsActivity::class.java))
        // The empty-wallet fragment is attached after the activity starts, so waitFor retries
        // until its view exists.
        val empty = waitFor { wallet.supportFragmentManager.findFragmentByTag("fragment_empty_wallet")?.view }
        assertEquals(listOf("You have no tickets yet", "Add ticket", "Buy Tickets", "Free Wi-Fi on board every bus"), shownTexts(empty))

        empty.findViewById<View>(R.id.mb_add_ticket).performClick()
        val add = open<AddTicketActivity>(startedNext())
        // A refused booking must leave the screen open and store no ticket.
        assertEquals("Failed", submit(add, "LDN48213", "Jones"))
        assertFalse(add.isFinishing)
        assertTrue(app.boxStore.boxFor(Ticket::class.java).all.isEmpty())
        // An accepted booking finishes the screen and stores two tickets, whose ids carry the
        // reference in upper case although it was typed in lower case.
        assertEquals("Success", submit(add, "ldn48213", "Smith"))
        assertTrue(add.isFinishing)
        assertEquals(listOf("LDN48213-1", "LDN48213-2"), app.boxStore.boxFor(Ticket::class.java).all.map { it.ticketId }.sorted())

        // After the store, the wallet shows the ticket list fragment in place of the empty one;
        // waitFor retries until that list is found.
        val list = waitFor { wallet.supportFragmentManager.findFragmentByTag("fragment_ticket_wallet")?.view?.findViewById<RecyclerView>(R.id.rv_tickets) }
        // RecyclerView binds rows only once the looper has run layout, so the row at adapter
        // position 1 is waited for before it is tapped.
        val row = waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals(listOf("Not used", "Ticket", "Hop-on Hop-off", "London"), shownTexts(list).take(4))
        row.performClick()
        val details = open<TicketDetailsActivity>(startedNext())
        val page = waitFor { details.findViewById<RecyclerView>(R.id.rv_ticket_details).findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Ann Smith", page.findViewById<TextView>(R.id.tv_lead_passenger).text.toString())
        assertTrue(shownTexts(page).containsAll(listOf("Lead passenger", "Passenger type", "City", "Extras")))
        // Passenger counts are joined by the platform line separator, so the expected text is
        // built with System.lineSeparator() and not a literal newline.
        assertEquals("2x Adult${System.lineSeparator()}1x Child", page.findViewById<TextView>(R.id.tv_passenger_type).text.toString())

        TicketDownloadIntentService.startTicketDownload(app, "PAR73920", "Martin")
        // startTicketDownload only records the service intent, so the test builds the service from
        // that intent and delivers it through startCommand; the stored ticket is then polled for
        // until the service's work has put it.
        Robolectric.buildService(TicketDownloadIntentService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertEquals("Luc Martin", waitFor { app.boxStore.boxFor(Ticket::class.java).all.singleOrNull { it.bookingReference == "PAR73920" } }.leadPassenger)
    }
}
