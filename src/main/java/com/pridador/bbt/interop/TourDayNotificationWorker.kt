package com.pridador.bbt.interop

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pridador.bbt.R

class TourDayNotificationWorker(
  context: Context,
  workerParams: WorkerParameters,
) : Worker(context, workerParams) {

  companion object {
    const val KEY_TICKET_ID: String = "ticket_id"
    const val KEY_NOTIFICATION_TEXT: String = "notification_text"
    const val CHANNEL_ID = "TOUR_DAY_NOTIFICATION_CHANNEL"
  }

  override fun doWork(): Result {
    // Retrieve
    // the ticket id for which notification needs
    // to be rendered
    val ticketId =
        inputData.getString(KEY_TICKET_ID)
            ?: run {
              // Result.failure() is final, so WorkManager does not retry work missing either input
              // key.
              return Result.failure()
            }
    val notificationText =
        inputData.getString(KEY_NOTIFICATION_TEXT)
            ?: run {
              return Result.failure()
            }

    // Returns success even when notifications are disabled and nothing is shown.
    updateNotification(ticketId, notificationText)
    return Result.success()
  }

  // Shows the notification if notifications are enabled
  private fun updateNotification(ticketId: String, notificationText: String) {
    // Get the notification manager
    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Check if notifications are enabled
    if (notificationManager.areNotificationsEnabled()) {
      // Create the notification channel if it doesn't exist yet
      if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
        createNotificationChannel(notificationManager)
      }
      // Update Notification
      createTourDayNotification(ticketId, notificationText)
    }
  }

  // Function to create a silent notification channel
  private fun createNotificationChannel(notificationManager: NotificationManager) {
    // Importance and sound are fixed once the channel exists; changing them here only affects
    // devices that have not created it yet.
    val channel = NotificationChannel(CHANNEL_ID, "Digital Ticket", NotificationManager.IMPORTANCE_DEFAULT)
    // A null sound keeps the channel silent despite default importance.
    channel.setSound(null, null)
    notificationManager.createNotificationChannel(channel)
  }

  // Function to create a notification
  fun createTourDayNotification(ticketId: String, notificationText: String) {
    // Get the notification manager
    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Build the notification object
    val notification =
        Notification.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Big Bus Tours")
            .setContentText(notificationText)
            .build()

    // Create and show the notification
    notificationManager.notify(generateNotificationId(ticketId), notification)
  }

  // Derives the notification ID from the booking ID
  private fun generateNotificationId(bookingId: String): Int {
    // The same ticket id always gives the same id, so a newer notification replaces the older one;
    // "ABC" gives 64578. Different ids that collide replace each other too.
    return bookingId.hashCode()
  }
}
