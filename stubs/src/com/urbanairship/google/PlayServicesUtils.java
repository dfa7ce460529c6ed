/*
 * Stand-in for Urban Airship's PlayServicesUtils (com.urbanairship.google; no registry serves it):
 * hands on to the served GoogleApiAvailability. A resolvable Play services error gets Google's error
 * dialog when the context is an Activity, else Google's error notification.
 */
package com.urbanairship.google;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {

    private static final int REQUEST_CODE = 0;

    public static void handleAnyPlayServicesError(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS || !availability.isUserResolvableError(status)) {
            return;
        }
        if (context instanceof Activity) {
            availability.showErrorDialogFragment((Activity) context, status, REQUEST_CODE);
        } else {
            availability.showErrorNotification(context, status);
        }
    }

    /** Whether the Play Store app is installed. */
    public static boolean isGooglePlayStoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
