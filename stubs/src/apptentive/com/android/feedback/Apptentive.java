/*
 * Stand-in for Apptentive's Android SDK (com.apptentive:apptentive-kit-android is served by no
 * registry): only the members this app calls. Its survey and message servers are not rebuilt and it
 * shows nothing. register keeps the configuration and starts a new session (no events, no callback);
 * engage records each event with a copy of its custom data, in order (see engagedEvents); the
 * activity-info callback is held weakly, as the screen it would present on (see
 * activityInfoCallback).
 */
package apptentive.com.android.feedback;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Apptentive {

    /** One engaged event: its name and the custom data sent with it (empty when none). */
    public static final class Engagement {
        public final String event;
        public final Map<String, Object> customData;

        Engagement(String event, Map<String, ?> customData) {
            this.event = event;
            this.customData = customData == null
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(customData));
        }
    }

    private static ApptentiveConfiguration configuration;
    private static final List<Engagement> engaged = new ArrayList<>();
    private static WeakReference<ApptentiveActivityInfo> activityInfo = new WeakReference<>(null);

    private Apptentive() {
    }

    public static synchronized void register(Application application, ApptentiveConfiguration config) {
        configuration = config;
        engaged.clear();
        activityInfo = new WeakReference<>(null);
    }

    public static void engage(String event) {
        engage(event, null);
    }

    public static synchronized void engage(String event, Map<String, ?> customData) {
        engaged.add(new Engagement(event, customData));
    }

    public static synchronized void registerApptentiveActivityInfoCallback(ApptentiveActivityInfo callback) {
        activityInfo = new WeakReference<>(callback);
    }

    /** The configuration of the last register call, or null before any. */
    public static synchronized ApptentiveConfiguration configuration() {
        return configuration;
    }

    /** The events engaged since the last register call, oldest first. */
    public static synchronized List<Engagement> engagedEvents() {
        return new ArrayList<>(engaged);
    }

    /** The last activity-info callback registered, or null when none is registered or it is gone. */
    public static synchronized ApptentiveActivityInfo activityInfoCallback() {
        return activityInfo.get();
    }
}
