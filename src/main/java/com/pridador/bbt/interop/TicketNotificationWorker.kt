/*
 * Runs as a WorkManager task that shows and refreshes one ongoing notification counting down to a
 * ticket's expiry. doWork reads the booking and ticket IDs, the name, the expiry time and the
 * extension flag from the input data. It then clears everything once the ticket has expired,
 * updates the notification during the last four hours, or does nothing earlier. updateNotification
 * turns the remaining time into a progress percentage and a message; createNotification builds a
 * progress-style notification whose actions open deep links made by createViewTicketPendingIntent.
 * Every post and cancel uses one fixed notification ID, so each run replaces the previous
 * notification.
 */
package com.pridador.bbt.interop

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import android.util.Log

import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.pridador.bbt.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TicketNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

  /**
   * The input keys must match those used by whoever enqueues this worker; CHANNEL_ID and the
   * notification ID tie posting and cancelling to one channel and one notification.
   */
  companion object {
    const val KEY_BOOKING_ID = "booking_id"
    const val KEY_TICKET_ID = "ticket_id"
    const val KEY_TICKET_NAME = "ticket_name"
    const val KEY_ACTIVE_UNTIL = "active_until"
    const val KEY_CAN_EXTEND_TICKET = "can_extend_ticket"
    const val CHANNEL_ID = "BBT_TICKET_CHANNEL"
    const val TICKET_EXPIRY_NOTIFICATION_ID = 2
  }

  override fun doWork(): Result {
    val bookingId =
        inputData.getString(KEY_BOOKING_ID) ?: return Result.failure() // required non-null
    val ticketId = inputData.getString(KEY_TICKET_ID) ?: return Result.failure() // required non-null
    val ticketName = inputData.getString(KEY_TICKET_NAME) ?: return Result.failure() // required non-null
    // A missing expiry reads as the default 0 and is treated as absent, failing the work just like
    // a missing string.
    val activeUntil = inputData.getLong(KEY_ACTIVE_UNTIL, 0).takeIf { it != 0L } ?: return Result.failure() // required non-zero
    val canExtendTicket = inputData.getBoolean(KEY_CAN_EXTEND_TICKET, false)
    val currentTime = System.currentTimeMillis()
    // The notification appears only in the four hours before expiry; for example, with activeUntil
    // at 18:00 it starts after 14:00.
    val activationTime = activeUntil - TimeUnit.HOURS.toMillis(4)

    // Once expired, the notification is removed and the unique work named "ticket_notification" is
    // cancelled so later runs stop; this run still reports success.
    if (currentTime >= activeUntil) {
      cancelNotification()
      WorkManager.getInstance(applicationContext).cancelUniqueWork("ticket_notification")
      return Result.success()
    }
    // The comparison is strict; at or before activationTime the run succeeds without touching the
    // notification.
    if (currentTime > activationTime) {
      Log.i("TicketNotificationWorker", "Updating notification for ${ticketName}")
      updateNotification(bookingId, ticketId, ticketName, activationTime, activeUntil, currentTime, canExtendTicket)
    } else {
      Log.i("TicketNotificationWorker", "Skipping notification update for ${ticketName}")
    }

    return Result.success()
  }

  private fun updateNotification(bookingId: String, ticketId: String, ticketName: String, activationTime: Long, activeUntil: Long, currentTime: Long, canExtendTicket: Boolean) {
    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Ensure the app can post notifications
    if (!notificationManager.areNotificationsEnabled()) {
      return // Notifications are disabled
    }

    // Ensure the notification channel exists
    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
      createNotificationChannel(notificationManager)
    }

    val timeLeft = activeUntil - currentTime

    // Both values are whole-unit totals, not remainders: 90 minutes left gives hoursLeft 1 and
    // minutesLeft 90.
    val hoursLeft = timeLeft / TimeUnit.HOURS.toMillis(1)
    val minutesLeft = timeLeft / TimeUnit.MINUTES.toMillis(1)

    val totalTicketTime = activeUntil - activationTime
    val elapsedTime = currentTime - activationTime
    // This is the share of the four-hour window already used, clamped to 0..100; for example, 3
    // hours elapsed of 4 gives 75.
    val progress =
        if (totalTicketTime > 0) {
          ((elapsedTime.toDouble() / totalTicketTime.toDouble()) * 100).toInt().coerceIn(0, 100)
        } else {
          0
        }

    Log.i(
        "TicketNotificationWorker",
        "Progress: $progress% (Elapsed: $elapsedTime ms, Total: $totalTicketTime ms)",
    )

    val text =
        when {
          // This case is checked first, so the last 30 minutes show a clock time. For example, 90
          // minutes left gives "1 hour", 45 minutes gives "less than 1 hour", and 20 minutes gives
          // the local HH:mm of expiry.
          minutesLeft <= 30 -> {
            val expiryFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            "Ticket expires at ${expiryFormatter.format(Date(activeUntil))}"
          }
          hoursLeft <= 0 -> "Ticket expiring in less than 1 hour"
          hoursLeft == 1L -> "Ticket expiring in 1 hour"
          else -> "Ticket expiring in $hoursLeft hours"
        }

    val notification = createNotification(bookingId, ticketId, ticketName, text, progress, canExtendTicket)
    // Reusing TICKET_EXPIRY_NOTIFICATION_ID replaces the earlier notification instead of adding
    // another.
    notificationManager.notify(TICKET_EXPIRY_NOTIFICATION_ID, notification.build())
  }

  private fun createNotificationChannel(notificationManager: NotificationManager) {
    val notificationChannel =
        NotificationChannel(CHANNEL_ID, "Digital Ticket", NotificationManager.IMPORTANCE_HIGH).apply {
          // Public visibility shows the full notification content on the lock screen.
          lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
    notificationManager.createNotificationChannel(notificationChannel)
  }

  /**
   * Returns the builder unbuilt, so updateNotification calls build. setOnlyAlertOnce keeps
   * repeated updates from alerting again, and setOngoing stops the user from swiping the
   * notification away.
   */
  private fun createNotification(bookingId: String, ticketId: String, ticketName: String, text: String, progress: Int, canExtendTicket: Boolean): Notification.Builder {
    // The two segments always sum to 100: a green part for elapsed time and a grey part for what
    // remains, which stays non-negative because progress is clamped.
    val notification =
        Notification.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(ticketName)
            .setContentText(text)
            .setStyle(
                Notification.ProgressStyle()
                    .setStyledByProgress(true)
                    .setProgressTrackerIcon(Icon.createWithResource(applicationContext, R.drawable.bus_vector))
                    .setProgress(progress)
                    .setProgressSegments(
                        listOf(
                            Notification.ProgressStyle.Segment(progress).setColor(0xFF098941.toInt()),
                            Notification.ProgressStyle.Segment(100 - progress).setColor(0xFF888888.toInt()),
                        )),
            )
            .setOnlyAlertOnce(true)
            .setOngoing(true)

    // Tapping the notification body and the View ticket action both open the ticket without the
    // extension screen.
    notification.setContentIntent(
        createViewTicketPendingIntent(
            bookingId = bookingId,
            ticketId = ticketId,
            openExtension = false,
        ))
    notification.addAction(
        Notification.Action.Builder(
                Icon.createWithResource(applicationContext, R.drawable.ic_notification),
                "View ticket",
                createViewTicketPendingIntent(
                    bookingId = bookingId,
                    ticketId = ticketId,
                    openExtension = false,
                ),
            )
            .build())
    // The Extend action is added only when the input flag was true; its deep link differs only by
    // openExtension=true.
    if (canExtendTicket) {
      notification.addAction(
          Notification.Action.Builder(
                  Icon.createWithResource(applicationContext, R.drawable.ic_notification),
                  "Extend ticket",
                  createViewTicketPendingIntent(
                      bookingId = bookingId,
                      ticketId = ticketId,
                      openExtension = true,
                  ),
              )
              .build())
    }

    return notification
  }

  private fun createViewTicketPendingIntent(bookingId: String, ticketId: String, openExtension: Boolean): PendingIntent {
    val uri =
        Uri.Builder()
            .scheme("com.bbt")
            .authority("digital_ticket")
            .appendQueryParameter("fromLocalNotification", "true")
            .appendQueryParameter("openExtension", openExtension.toString())
            .appendQueryParameter("bookingId", bookingId)
            .appendQueryParameter("ticketId", ticketId)
            .build()

    val viewIntent =
        Intent(Intent.ACTION_VIEW, uri)
            .setPackage(applicationContext.packageName) // Ensures it only works in this app
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)

    // 201326592 -> PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getActivity(applicationContext, 1001, viewIntent, 201326592)
  }

  /**
   * Removes the countdown notification using the same fixed ID that updateNotification posts with.
   */
  private fun cancelNotification() {
    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(TICKET_EXPIRY_NOTIFICATION_ID)
  }
}
