/*
 * Stand-in for Urban Airship's Logger (com.urbanairship; no registry serves it): writes to
 * android.util.Log under the tag "UALib".
 */
package com.urbanairship;

import android.util.Log;

public class Logger {

    private static final String TAG = "UALib";

    public static void debug(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }
}
