/*
 * Stand-ins for MoEngage's configuration classes (com.moengage:moe-android-sdk, served by no
 * registry) that MainApplication and MoESdkStateHelper pass: plain values.
 */
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment

data class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean = false)

data class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment)

data class TrackingOptOutConfig(val isCarrierTrackingEnabled: Boolean, val isDeviceAttributeTrackingEnabled: Boolean)

data class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean,
)

data class JavaScriptConfig(val isJavaScriptEnabled: Boolean)
