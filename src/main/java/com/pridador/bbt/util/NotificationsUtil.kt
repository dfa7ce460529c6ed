/*
 * Abstracts the check for whether notifications and all their channels are enabled.
 */
package com.pridador.bbt.util

import androidx.core.app.NotificationManagerCompat

interface NotificationsUtil {
    fun areAllNotificationChannelsEnabled(notificationManager: NotificationManagerCompat): Boolean
}
