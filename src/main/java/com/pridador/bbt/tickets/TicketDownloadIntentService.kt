/*
 * Downloads a ticket in the background from a booking reference and surname. startTicketDownload
 * packs both into an intent with a fixed action and starts the service. onHandleIntent runs on the
 * IntentService worker thread, checks the action and that both extras are present, then
 * downloadTicket blocks on the interactor's Single and logs the result status. The interactor is
 * injected through the tickets component in onCreate, before any intent is handled.
 */
package com.pridador.bbt.tickets

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.pridador.bbt.BBTApplication
import com.pridador.bbt.tickets.di.TicketsModule

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

private const val ACTION_DOWNLOAD_TICKET = "com.pridador.bbt.tickets.action.download"
private const val EXTRA_BOOKING_REFERENCE = "com.pridador.bbt.tickets.extra.BOOKING_REFERENCE"
private const val EXTRA_SURNAME = "com.pridador.bbt.tickets.extra.EXTRA_SURNAME"

class TicketDownloadIntentService : IntentService("TicketDownloadIntentService") {

    @Inject
    lateinit var ticketInteractor: TicketInteractor

    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun startTicketDownload(context: Context, bookingReference: String, surname: String) {
            val intent = Intent(context, TicketDownloadIntentService::class.java)
            intent.action = ACTION_DOWNLOAD_TICKET
            intent.putExtra(EXTRA_BOOKING_REFERENCE, bookingReference)
            intent.putExtra(EXTRA_SURNAME, surname)
            context.startService(intent)
        }
    }

    private fun downloadTicket(bookingReference: String, surname: String) {
        // Blocking is acceptable here because onHandleIntent already runs on the worker thread,
        // and the service stops only after this returns.
        ticketInteractor.addTicket(bookingReference, surname).blockingGet().let {
            Timber.tag(TicketDownloadIntentService::class.java.simpleName).d("Ticket download: ${it.status}")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here so ticketInteractor is set before the first onHandleIntent
        // call uses it.
        BBTApplication.getInstance().component
                .plusTicketComponent(TicketsModule())
                .inject(this)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Intents with another action, or without either extra, are ignored without logging.
        if (intent != null && ACTION_DOWNLOAD_TICKET == intent.action) {
            val bookingReference = intent.getStringExtra(EXTRA_BOOKING_REFERENCE)
            val surname = intent.getStringExtra(EXTRA_SURNAME)
            if (bookingReference != null && surname != null) {
                downloadTicket(bookingReference, surname)
            }
        }
    }

}
