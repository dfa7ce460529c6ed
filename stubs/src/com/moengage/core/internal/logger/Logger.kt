/*
 * Stand-in for MoEngage's Logger (com.moengage:moe-android-sdk, served by no registry): prints to
 * Android's log under the tag "MoEngage" while logging is on.
 */
package com.moengage.core.internal.logger

import android.util.Log
import com.moengage.core.internal.global.GlobalState

class Logger {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
            if (!GlobalState.isLoggingEnabled()) return
            if (logLevel == 1) Log.e("MoEngage", message(), throwable) else Log.d("MoEngage", message(), throwable)
        }
    }
}
