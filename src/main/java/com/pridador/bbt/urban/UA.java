package com.pridador.bbt.urban;

import android.content.Context;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

/**
 * Short static access to the shared Airship instance that UASetup configures: its push manager,
 * its rich push inbox and the application context it was started with.
 */
public final class UA {

    private UA() {
    }

    public static PushManager getPushManager() {
        return UAirship.shared().getPushManager();
    }

    public static RichPushInbox getRichPushInbox() {
        return UAirship.shared().getInbox();
    }

    /**
     * The application context Airship was started with.
     */
    public static Context getContext() {
        return UAirship.getApplicationContext();
    }

    /**
     * Asks the inbox to fetch its messages again, without waiting for the result.
     */
    public static void refreshInbox() {
        getRichPushInbox().fetchMessages(null);
    }
}
