/*
 * Stand-in for Cloud Firestore's Android client (com.google.firebase:firebase-firestore is served by
 * no registry): only the members this app calls. Firestore's servers are not rebuilt: the documents
 * come from the app's stand-in server over HTTP, at the base URL in the system property
 * bbt.firestore.url.
 *   GET {url}/{collection}        -> {"documentId": {"field": value, ..}, ..}   (404: no documents)
 *   GET {url}/{collection}/{id}   -> {"field": value, ..}                       (404: no such document)
 * With the property unset every collection is empty and no document exists. Snapshot listeners
 * (see SnapshotListening) fetch off the main thread and deliver on it.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FirebaseFirestore {

    static final String URL_PROPERTY = "bbt.firestore.url";

    private static FirebaseFirestore instance;

    private final OkHttpClient client = new OkHttpClient();
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * The JSON object at {url}/{segments...}, or null when the property is unset or the server
     * answers 404. Called off the main thread.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> get(String... segments) throws IOException {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return null;
        }
        HttpUrl.Builder url = HttpUrl.get(base).newBuilder();
        for (String segment : segments) {
            url.addPathSegment(segment);
        }
        Request request = new Request.Builder().url(url.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() == 404) {
                return null;
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("GET " + request.url() + ": HTTP " + response.code());
            }
            Object json = new Gson().fromJson(body.string(), Object.class);
            if (!(json instanceof Map)) {
                throw new IOException("GET " + request.url() + ": not a JSON object");
            }
            return (Map<String, Object>) json;
        } catch (JsonParseException e) {
            throw new IOException("GET " + request.url() + ": " + e.getMessage(), e);
        }
    }
}
