/*
 * Stand-in for Crashlytics 1.x's static API (com.crashlytics.android.Crashlytics, once on Fabric's
 * repository; no registry serves it). Each call hands on to the served Firebase Crashlytics when a
 * default FirebaseApp exists (start initialises one from the app's google-services resources if it
 * can), else writes to android.util.Log under the tag "Crashlytics".
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void start(Context context) {
        if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
            Log.i(TAG, "No Firebase options in the app; Crashlytics calls go to the log");
        }
    }

    public static void setUserIdentifier(String identifier) {
        FirebaseCrashlytics firebase = firebase();
        if (firebase != null) {
            firebase.setUserId(identifier == null ? "" : identifier);
        } else {
            Log.i(TAG, "user " + identifier);
        }
    }

    public static void setString(String key, String value) {
        FirebaseCrashlytics firebase = firebase();
        if (firebase != null) {
            firebase.setCustomKey(key, value == null ? "" : value);
        } else {
            Log.i(TAG, key + " = " + value);
        }
    }

    public static void setInt(String key, int value) {
        FirebaseCrashlytics firebase = firebase();
        if (firebase != null) {
            firebase.setCustomKey(key, value);
        } else {
            Log.i(TAG, key + " = " + value);
        }
    }

    public static void log(String message) {
        FirebaseCrashlytics firebase = firebase();
        if (firebase != null) {
            firebase.log(message);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics firebase = firebase();
        if (firebase != null) {
            firebase.recordException(throwable);
        } else {
            Log.e(TAG, "non-fatal", throwable);
        }
    }

    /** Firebase Crashlytics of the default FirebaseApp, or null when there is none. */
    private static FirebaseCrashlytics firebase() {
        try {
            FirebaseApp.getInstance();
            return FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException | NullPointerException e) {
            return null;
        }
    }
}
