/*
 * Stand-in for MoEngage's SDK (com.moengage:moe-android-sdk, served by no registry): the builder
 * that MainApplication configures and the default instance's start. The instance and its settings
 * live in internal/; its state (enabled, tracking choices) is kept in the app's shared preferences
 * "moengage_stand_in", so it outlasts a launch as the SDK's own storage does. No data is sent.
 */
package com.moengage.core

import android.app.Application
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.SdkState

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5 }

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        var logConfig = LogConfig(LogLevel.ERROR); private set
        var environmentConfig: MoEngageEnvironmentConfig? = null; private set
        var trackingOptOut = TrackingOptOutConfig(false, false); private set
        var notificationConfig: NotificationConfig? = null; private set

        fun configureLogs(config: LogConfig) = apply { logConfig = config }
        fun configureMoEngageEnvironment(config: MoEngageEnvironmentConfig) = apply { environmentConfig = config }
        fun configureTrackingOptOut(config: TrackingOptOutConfig) = apply { trackingOptOut = config }
        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }
        fun build() = MoEngage(this)
    }

    companion object {
        /**
         * Starts the default instance. A given [sdkState] is stored; without one the stored state
         * stays (enabled when none was ever stored).
         */
        @JvmStatic
        @JvmOverloads
        fun initialiseDefaultInstance(moEngage: MoEngage, sdkState: SdkState? = null) {
            val builder = moEngage.builder
            val instance = SdkInstance(builder.application, builder.appId, builder)
            if (sdkState != null) instance.isSdkEnabled = sdkState == SdkState.ENABLED
            SdkInstanceManager.addDefaultInstance(instance)
        }
    }
}

object LogLevel {
    const val NO_LOG = 0
    const val ERROR = 1
    const val VERBOSE = 5
}
