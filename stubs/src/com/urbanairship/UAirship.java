/*
 * Stand-in for Urban Airship's UAirship (com.urbanairship, SDK 9-11; no registry serves it): the
 * members this app calls. Its one instance per application is made by Autopilot.automaticTakeOff
 * from the options of the app's Autopilot, and holds the action registry, the push manager and the
 * rich push inbox, which lives on this device.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

public class UAirship {

    private static volatile UAirship shared;
    private static volatile Application application;

    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final PushManager pushManager;
    private final RichPushInbox inbox;

    private UAirship(Application app, AirshipConfigOptions options) {
        pushManager = new PushManager(app, options.appKey);
        inbox = new RichPushInbox(app);
    }

    /** Makes the shared instance once for the application; later calls return it unchanged. */
    static synchronized UAirship takeOff(Application app, AirshipConfigOptions options) {
        if (!isFlying(app)) {
            application = app;
            shared = new UAirship(app, options);
            Logger.debug("Airship stand-in took off with app key " + options.appKey, null);
        }
        return shared;
    }

    static boolean isFlying(Application app) {
        return shared != null && application == app;
    }

    /** The instance made by Autopilot.automaticTakeOff; throws before it has run. */
    public static UAirship shared() {
        UAirship airship = shared;
        if (airship == null) {
            throw new IllegalStateException(
                    "Airship stand-in: call Autopilot.automaticTakeOff(application) first");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        shared();
        return application;
    }

    public static String getPackageName() {
        return getApplicationContext().getPackageName();
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public RichPushInbox getInbox() {
        return inbox;
    }
}
