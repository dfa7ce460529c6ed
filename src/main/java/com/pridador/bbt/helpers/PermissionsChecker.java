/*
 * Checks whether the app holds both fine and coarse location permission, and on API 33 and above
 * whether it holds notification permission. It also starts the system prompt for location.
 * Location requests use code 100, which getPermissionsRequestCode also returns, so a result
 * callback can match on it. NOTIFICATION_PERMISSIONS_REQUEST_CODE is 101.
 */
package com.pridador.bbt.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    private final Context context;

    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    public static final int NOTIFICATION_PERMISSIONS_REQUEST_CODE = 101;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when both fine and coarse location are granted; the first missing
     * permission returns false.
     */
    public boolean hasLocationPermission() {
        String[] locationPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        for (String locationPermission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(context, locationPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Runs the same check over the permissions field, which holds the same two location
     * permissions.
     */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;

    }

    public int getPermissionsRequestCode() {
        return 100;
    }

    /**
     * Callers must guard this with an SDK check, since the notification permission exists only
     * from API 33.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public boolean hasNotificationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public void startLocationPermissionRequest(Activity activity) {
        // The result arrives in the activity's permission callback under request code 100.
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }
}
