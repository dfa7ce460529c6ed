/*
 * Schedules background ticket notifications from JavaScript through WorkManager. Expiry checks run
 * as one periodic job with a fixed name, so each call replaces the previous ticket's job. Tour-day
 * reminders are one-time jobs named per ticket, so several tickets can have reminders at once.
 * Both methods do nothing below API 26, and the expiry job is scheduled only from API 36. Ticket
 * details reach TicketNotificationWorker and TourDayNotificationWorker as WorkManager input data.
 */
package com.pridador.bbt.interop

import android.os.Build
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.concurrent.TimeUnit

class BbtTicketNotificationModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val TAG = "BbtTicketNotificationMo"
        /**
         * Every expiry job shares this fixed unique name, so only one ticket's expiry job exists
         * at a time.
         */
        const val WORK_NAME = "ticket_notification"
        /**
         * The ticket ID is appended to this prefix to give each tour-day job its own unique name.
         */
        const val TOUR_DAY_WORK_NAME = "tour_day_notification_"
    }

    override fun getName(): String = "BbtTicketNotificationModule"

    /**
     * JavaScript passes numbers as Double, so activeUntil is truncated to a Long before it is
     * stored. On API 26 to 35 the call only logs and schedules nothing.
     */
    @ReactMethod
    fun scheduleTicketExpiryNotification(
            bookingId: String,
            ticketId: String,
            ticketName: String,
            activeUntil: Double,
            canExtendTicket: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("BbtTicketNotificationModule", "Started scheduling digital ticket notification")
            // Periodic scheduling only runs on API level 36 and above
            if (Build.VERSION.SDK_INT >= 36) {
                val workManager = WorkManager.getInstance(reactApplicationContext)
                // Any job already under WORK_NAME is cancelled before the new request is built, so
                // a previous ticket's job does not keep running with its old input data.
                workManager.cancelUniqueWork(WORK_NAME)
                val data =
                        Data.Builder()
                                .putString("booking_id", bookingId)
                                .putString("ticket_id", ticketId)
                                .putString("ticket_name", ticketName)
                                .putLong("active_until", activeUntil.toLong())
                                .putBoolean("can_extend_ticket", canExtendTicket)
                                .build()
                // The job repeats every 30 minutes. If the worker asks to retry, the backoff grows
                // linearly from 15 minutes: 15, then 30, then 45.
                val requestBuilder =
                        PeriodicWorkRequestBuilder<TicketNotificationWorker>(30, TimeUnit.MINUTES)
                                .setInputData(data)
                                .setBackoffCriteria(
                                        BackoffPolicy.LINEAR,
                                        15,
                                        java.util.concurrent.TimeUnit.MINUTES
                                )
                val workRequest = requestBuilder.build()
                // UPDATE applies the new request to any unfinished work with the same name instead
                // of queuing a second job.
                workManager.enqueueUniquePeriodicWork(
                        WORK_NAME,
                        ExistingPeriodicWorkPolicy.UPDATE,
                        workRequest
                )
            }
        }
    }

    @ReactMethod
    fun scheduleTourDayNotification(
            ticketId: String,
            activationWindowFrom: Double,
            notificationText: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val workManager = WorkManager.getInstance(reactApplicationContext)
            // For example, ticket ID "T1" gives the job name "tour_day_notification_T1".
            val workName = "$TOUR_DAY_WORK_NAME$ticketId"
            // This is the delay in milliseconds from now until the activation window opens. If
            // that start has already passed, the delay is zero or negative and nothing is
            // scheduled.
            val delay = activationWindowFrom.toLong() - System.currentTimeMillis()
            if (delay > 0) {
                // Hours are found by integer division, so a delay of 5,400,000 ms is logged as 1
                // hour.
                Log.i(
                        TAG,
                        "Scheduling tour day notification for ticket $ticketId in ${delay / 3600000} hours"
                )
                val data =
                        Data.Builder()
                                .putString("ticket_id", ticketId)
                                .putString("notification_text", notificationText)
                                .build()
                val workRequest =
                        OneTimeWorkRequestBuilder<TourDayNotificationWorker>()
                                .setInputData(data)
                                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                                .build()
                // REPLACE cancels any pending reminder for the same ticket and queues this one, so
                // rescheduling a ticket moves its reminder rather than adding a second one.
                workManager.enqueueUniqueWork(
                        workName,
                        ExistingWorkPolicy.REPLACE,
                        workRequest
                )
            }
        }
    }
}
