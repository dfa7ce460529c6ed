/*
 * Lets JavaScript override the current activity's window brightness and later restore it. Each
 * call moves to the UI thread and reassigns the window's layout attributes, and does nothing when
 * no activity is attached.
 */
package com.pridador.bbt.interop

import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class BbtBrightnessModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "BbtBrightnessModule"

    @ReactMethod
    fun setScreenBrightness(brightness: Double) {
        // The activity is read again inside the UI-thread block because it may be gone by the time
        // the block runs. Window attributes must be changed on the UI thread.
        reactApplicationContext.currentActivity?.runOnUiThread {
            reactApplicationContext.currentActivity?.window?.run {
                val lp = attributes
                // brightness 0.0–1.0
                lp.screenBrightness = brightness.toFloat().coerceIn(0f, 1f)
                // Out-of-range values are clamped, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
                // Reassigning attributes is what makes the window apply the change.
                attributes = lp
            }
        }
    }

    @ReactMethod
    fun resetScreenBrightness() {
        reactApplicationContext.currentActivity?.runOnUiThread {
            reactApplicationContext.currentActivity?.window?.run {
                val lp = attributes
                // The "none" override hands brightness control back to the system setting.
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                attributes = lp
            }
        }
    }
}
