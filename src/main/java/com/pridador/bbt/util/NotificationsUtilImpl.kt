/*
 * Returns false when notifications are off for the whole app or, on Android O and later, when any
 * channel has importance NONE; otherwise it returns true.
 */
package com.pridador.bbt.util

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationsUtilImpl : NotificationsUtil {

    override fun areAllNotificationChannelsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = notificationManager.notificationChannels
            return !notificationChannels.any { NotificationManager.IMPORTANCE_NONE == it.importance }
        }

        return true
    }
}
