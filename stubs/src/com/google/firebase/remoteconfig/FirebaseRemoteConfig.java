/*
 * Stand-in for Firebase Remote Config's client (com.google.firebase:firebase-config is served by no
 * registry): only the members this app calls; the Tasks are play-services-tasks' (served). Remote
 * Config's servers are not rebuilt: fetch GETs the URL in the system property bbt.remoteconfig.url,
 * which answers a JSON object {"key": value, ..}, off the main thread. With the property unset
 * nothing is fetched. activate makes the last fetched values the active ones and says whether they
 * changed; getBoolean reads the active values (false when the key is missing or not boolean-like).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FirebaseRemoteConfig {

    static final String URL_PROPERTY = "bbt.remoteconfig.url";

    private static FirebaseRemoteConfig instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remoteconfig-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private Map<String, Object> fetched;
    private Map<String, Object> active = Collections.emptyMap();
    private long lastFetchMillis;
    private String lastFetchUrl;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Fetches unless the last successful fetch, from the same URL, is younger than
     * minimumFetchIntervalInSeconds, in which case its values stay.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String url = System.getProperty(URL_PROPERTY);
        synchronized (this) {
            if (url == null || url.isEmpty() || (url.equals(lastFetchUrl)
                    && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000)) {
                return Tasks.forResult(null);
            }
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                Map<String, Object> values = get(url);
                synchronized (this) {
                    fetched = values;
                    lastFetchMillis = System.currentTimeMillis();
                    lastFetchUrl = url;
                }
                source.setResult(null);
            } catch (IOException | RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Makes the last fetched values active; true when that changed the active values. */
    public synchronized Task<Boolean> activate() {
        boolean changed = fetched != null && !fetched.equals(active);
        if (fetched != null) {
            active = fetched;
            fetched = null;
        }
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 1;
        }
        return value instanceof String && ((String) value).toLowerCase(Locale.ROOT)
                .matches("1|true|t|yes|y|on");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("GET " + url + ": HTTP " + response.code());
            }
            Object json = new Gson().fromJson(body.string(), Object.class);
            if (!(json instanceof Map)) {
                throw new IOException("GET " + url + ": not a JSON object");
            }
            return new HashMap<>((Map<String, Object>) json);
        }
    }
}
