/*
 * Stand-in for MoEngage's SdkInstance (com.moengage:moe-android-sdk, served by no registry): one
 * started instance, its configuration and its state. The state is kept per app id in the shared
 * preferences "moengage_stand_in".
 */
package com.moengage.core.internal.model

import android.content.Context
import com.moengage.core.MoEngage

class SdkInstance(context: Context, val appId: String, val initConfig: MoEngage.Builder) {

    private val prefs = context.applicationContext.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE)

    private fun flag(name: String, default: Boolean) = prefs.getBoolean("$appId.$name", default)
    private fun setFlag(name: String, value: Boolean) = prefs.edit().putBoolean("$appId.$name", value).apply()

    var isSdkEnabled: Boolean
        get() = flag("sdk_enabled", true)
        set(value) = setFlag("sdk_enabled", value)
    var isDataTrackingEnabled: Boolean
        get() = flag("data_tracking", true)
        set(value) = setFlag("data_tracking", value)
    var isAdIdTrackingEnabled: Boolean
        get() = flag("ad_id_tracking", true)
        set(value) = setFlag("ad_id_tracking", value)
    var isAndroidIdTrackingEnabled: Boolean
        get() = flag("android_id_tracking", true)
        set(value) = setFlag("android_id_tracking", value)
    var isDeviceIdTrackingEnabled: Boolean
        get() = flag("device_id_tracking", true)
        set(value) = setFlag("device_id_tracking", value)
}

data class SdkStatus(val isEnabled: Boolean)
