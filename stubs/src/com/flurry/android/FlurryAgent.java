/*
 * Stand-in for Flurry's old static FlurryAgent API (com.flurry.android; the served 12.x/13.x SDK has
 * no onStartSession(Context, String) or onEvent). Sessions and events are kept in memory, in order,
 * and logged under the tag "FlurryAgent": a session starts with the first onStartSession and ends
 * when every context that started one has called onEndSession. See {@link #events()}.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static final Map<Context, Integer> openContexts = new IdentityHashMap<>();
    private static final List<String> events = new ArrayList<>();

    public static synchronized void onStartSession(Context context, String apiKey) {
        if (openContexts.isEmpty()) {
            record("session-start:" + apiKey);
        }
        openContexts.merge(context, 1, Integer::sum);
    }

    public static synchronized void onEndSession(Context context) {
        Integer open = openContexts.get(context);
        if (open == null) {
            return;
        }
        if (open > 1) {
            openContexts.put(context, open - 1);
        } else {
            openContexts.remove(context);
            if (openContexts.isEmpty()) {
                record("session-end");
            }
        }
    }

    public static void onEvent(String event, Map<String, String> parameters) {
        logEvent(event, parameters);
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static synchronized void logEvent(String event, Map<String, String> parameters) {
        record("event:" + event + (parameters == null ? "" : parameters.toString()));
    }

    /**
     * Everything recorded so far, oldest first: "session-start:apiKey", "event:name{key=value, ..}"
     * and "session-end".
     */
    public static synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    private static void record(String entry) {
        events.add(entry);
        Log.i(TAG, entry);
    }
}
