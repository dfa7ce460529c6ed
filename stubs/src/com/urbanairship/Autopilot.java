/*
 * Stand-in for Urban Airship's Autopilot (com.urbanairship; no registry serves it). The SDK runs the
 * app's Autopilot from its own content provider at start; here the app (or a test) calls
 * automaticTakeOff(application) once, which reads the class named by the application's manifest
 * meta-data "com.urbanairship.autopilot", asks it for the options, makes UAirship.shared() and then
 * calls its onAirshipReady.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class Autopilot {

    private static final String META_DATA = "com.urbanairship.autopilot";

    public abstract AirshipConfigOptions createAirshipConfigOptions(Context context);

    public abstract void onAirshipReady(UAirship airship);

    /**
     * Runs the manifest's Autopilot once. Without the meta-data nothing happens; a named class that
     * cannot be made is an IllegalStateException.
     */
    public static synchronized void automaticTakeOff(Application application) {
        if (UAirship.isFlying()) {
            return;
        }
        String className;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            className = null;
        }
        if (className == null) {
            Logger.debug("No " + META_DATA + " meta-data in the manifest; Airship not taken off", null);
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Airship stand-in: cannot make Autopilot " + className, e);
        }
        AirshipConfigOptions options = autopilot.createAirshipConfigOptions(application);
        if (options == null) {
            throw new IllegalStateException("Airship stand-in: " + className + " gave no options");
        }
        autopilot.onAirshipReady(UAirship.takeOff(application, options));
    }
}
