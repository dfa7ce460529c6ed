/*
 * Gives JavaScript a payment return URL built from the app's package name.
 */
package com.pridador.bbt.interop

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class BbtNativeConfigModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "BbtNativeConfigModule"
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun paymentReturnUrl(): String {
        return "com.bbt.payment://${reactApplicationContext.packageName}/"
    }
}
