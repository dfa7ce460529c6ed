/*
 * Stand-in for XtremePush's PushConnector (ie.imobile.extremepush:XPush is served by no registry):
 * the members this app calls, doing their work on this device alone.
 *
 * The inbox is the file xtremepush/inbox.json in the app's files directory, a JSON array of items
 * {"message": {"id", "title", "text", "icon", "data": {..}}, "createTimestamp": seconds,
 * "isOpened": bool}, as the push server would have delivered them. inboxListWithOffset pages it,
 * deleteInboxMessage removes an item and reportMessageClicked marks one opened, both written back.
 * Tags and events are kept in order in {@link #hits()}, as "tag:name=value" and "event:name".
 */
package ie.imobile.extremepush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ie.imobile.extremepush.api.model.InboxMessageListItem;
import ie.imobile.extremepush.api.model.Message;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PushConnector {

    public static PushConnector mPushConnector;

    private volatile Application application;
    private volatile boolean inboxEnabled;
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private InboxListListener inboxListListener;

    private PushConnector() {
    }

    public static class Builder {
        private boolean inboxEnabled;

        public Builder(String apiKey, String senderId) {
        }

        public Builder setIcon(String icon) {
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            this.inboxEnabled = inboxEnabled;
            return this;
        }

        /**
         * One connector per process, as the SDK's: an application created later in the same
         * process (a test's) takes it over with its own files.
         */
        public PushConnector create(Application application) {
            if (mPushConnector == null) {
                mPushConnector = new PushConnector();
            }
            mPushConnector.application = application;
            mPushConnector.inboxEnabled = inboxEnabled;
            return mPushConnector;
        }
    }

    public void setInboxListListener(InboxListListener listener) {
        inboxListListener = listener;
    }

    /** Delivers items offset to offset + limit of the inbox to the listener, on the main thread. */
    public void inboxListWithOffset(Context context, int offset, int limit) {
        main.post(() -> {
            InboxListListener listener = inboxListListener;
            if (listener == null) {
                return;
            }
            List<InboxMessageListItem> items;
            try {
                items = read();
            } catch (IOException | RuntimeException e) {
                listener.inboxListFailed();
                return;
            }
            if (!inboxEnabled) {
                listener.inboxListFailed();
                return;
            }
            int from = Math.min(Math.max(offset, 0), items.size());
            int to = Math.min(from + Math.max(limit, 0), items.size());
            listener.inboxListReceived(new ArrayList<>(items.subList(from, to)), new WeakReference<>(context));
        });
    }

    public void deleteInboxMessage(String id, Activity activity) {
        update(items -> items.removeIf(item -> item.message != null && id.equals(item.message.id)));
    }

    public void reportMessageClicked(Message message, String button) {
        update(items -> {
            for (InboxMessageListItem item : items) {
                if (item.message != null && item.message.id.equals(message.id)) {
                    item.isOpened = true;
                }
            }
        });
    }

    public void hitTag(String tag, String value) {
        hits.add("tag:" + tag + "=" + value);
    }

    public void hitEvent(String event) {
        hits.add("event:" + event);
    }

    public void hitEvent(String event, Map<String, String> values) {
        hits.add("event:" + event + (values == null ? "" : values.toString()));
    }

    /** The tags and events hit so far, oldest first. */
    public List<String> hits() {
        return new ArrayList<>(hits);
    }

    private File inboxFile() {
        return new File(new File(application.getFilesDir(), "xtremepush"), "inbox.json");
    }

    private synchronized List<InboxMessageListItem> read() throws IOException {
        File file = inboxFile();
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new FileReader(file)) {
            List<InboxMessageListItem> items = new Gson().fromJson(reader,
                    new TypeToken<List<InboxMessageListItem>>() { }.getType());
            return items == null ? new ArrayList<>() : items;
        }
    }

    private interface Change {
        void apply(List<InboxMessageListItem> items);
    }

    private synchronized void update(Change change) {
        try {
            List<InboxMessageListItem> items = read();
            change.apply(items);
            File file = inboxFile();
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                new Gson().toJson(items, writer);
            }
        } catch (IOException e) {
            throw new IllegalStateException("XtremePush stand-in: inbox not written", e);
        }
    }
}
