/*
 * Part of the Firestore stand-in (see FirebaseFirestore), not of the real API: one snapshot
 * listener. It fetches at once and then every 30 s on the stand-in's thread, and posts a snapshot to
 * the main thread the first time and whenever the fetched content changed since. A failed fetch
 * posts (null, FirebaseFirestoreException) and ends the listening, as a failed listen does.
 * remove() stops it; nothing is delivered after.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class SnapshotListening<T> implements ListenerRegistration {

    static final long POLL_SECONDS = 30;

    interface Fetch {
        Map<String, Object> get() throws IOException;
    }

    interface Build<T> {
        T snapshot(Map<String, Object> content) throws FirebaseFirestoreException;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor;
    private final Fetch fetch;
    private final Build<T> build;
    private final EventListener<T> listener;
    private volatile boolean removed;
    private volatile ScheduledFuture<?> next;
    // Read and written on the executor's one thread only.
    private boolean delivered;
    private Map<String, Object> last;

    SnapshotListening(FirebaseFirestore firestore, Fetch fetch, Build<T> build, EventListener<T> listener) {
        this.executor = firestore.executor;
        this.fetch = fetch;
        this.build = build;
        this.listener = listener;
        executor.execute(this::poll);
    }

    @Override
    public void remove() {
        removed = true;
        ScheduledFuture<?> pending = next;
        if (pending != null) {
            pending.cancel(false);
        }
    }

    private void poll() {
        if (removed) {
            return;
        }
        try {
            Map<String, Object> content = fetch.get();
            if (!delivered || !Objects.equals(content, last)) {
                T snapshot = build.snapshot(content);
                delivered = true;
                last = content;
                deliver(snapshot, null);
            }
        } catch (IOException | RuntimeException e) {
            deliver(null, new FirebaseFirestoreException("Listen failed: " + e.getMessage(), e));
            return;
        } catch (FirebaseFirestoreException e) {
            deliver(null, e);
            return;
        }
        next = executor.schedule(this::poll, POLL_SECONDS, TimeUnit.SECONDS);
    }

    private void deliver(T snapshot, FirebaseFirestoreException error) {
        main.post(() -> {
            if (!removed) {
                listener.onEvent(snapshot, error);
            }
        });
    }
}
