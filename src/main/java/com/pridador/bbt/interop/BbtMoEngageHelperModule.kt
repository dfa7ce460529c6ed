package com.pridador.bbt.interop

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.moengage.core.MoESdkStateHelper

/**
 * The first launch starts the MoEngage SDK disabled (MainApplication); JS turns it on once the user
 * agrees, and the state is kept for later launches.
 */
class BbtMoEngageHelperModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "BbtMoEngageHelperModule"

    @ReactMethod
    fun enableSdk() = MoESdkStateHelper.enableSdk(reactApplicationContext)

    @ReactMethod
    fun disableSdk() = MoESdkStateHelper.disableSdk(reactApplicationContext)

    @ReactMethod
    fun isSdkEnabled(promise: Promise) = promise.resolve(MoESdkStateHelper.isSdkEnabled(reactApplicationContext))
}
