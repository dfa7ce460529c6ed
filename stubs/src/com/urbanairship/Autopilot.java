/*
 * Stand-in for Urban Airship's Autopilot (com.urbanairship; no registry serves it). As in the SDK,
 * its content provider (UrbanAirshipProvider) calls automaticTakeOff(application) at the app's
 * start, which reads the class named by the application's manifest meta-data
 * "com.urbanairship.autopilot", asks it for the options, makes UAirship.shared() and then calls its
 * onAirshipReady. It takes off once per application (a new one under Robolectric's next test).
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
     * Runs the manifest's Autopilot once for the application. Without the meta-data nothing
     * happens; a named class that cannot be made is an IllegalStateException.
     */
    public static synchronized void automaticTakeOff(Application application) {
        if (UAirship.isFlying(application)) {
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
