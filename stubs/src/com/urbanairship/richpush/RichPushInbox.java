/*
 * Stand-in for Urban Airship's RichPushInbox (com.urbanairship.richpush; no registry serves it): the
 * message center inbox, kept in memory on this device, newest message first.
 *
 * Messages come in through deliverPush(Bundle), what a received push carrying a rich message
 * triggers: "_uamid" is the message id, "com.urbanairship.push.ALERT" its title,
 * "com.urbanairship.push.BODY_URL" the page of its body, and every other extra ("type", "city",
 * "url", ...) goes to the message's extras. A repeated id is dropped. Deleted messages leave
 * getMessages and the unread count. Listeners hear of every change on the main thread. There is no
 * server to fetch from: fetchMessages reports success once the main thread gets to it.
 * startMessageActivity marks the message read when an activity of the app handles the intent action
 * com.urbanairship.VIEW_RICH_PUSH_MESSAGE for the URI message:<id>.
 */
package com.urbanairship.richpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RichPushInbox {

    public interface Listener {
        void onInboxUpdated();
    }

    public interface Predicate {
        boolean apply(RichPushMessage message);
    }

    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }

    private static final String ID = "_uamid";
    private static final String TITLE = "com.urbanairship.push.ALERT";
    private static final String BODY_URL = "com.urbanairship.push.BODY_URL";

    private final Context context;
    private final List<RichPushMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public RichPushInbox(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Adds the push's message; false when it has no message id or the id is already here. */
    public boolean deliverPush(Bundle push) {
        String id = push.getString(ID);
        if (id == null) {
            return false;
        }
        Bundle extras = new Bundle(push);
        extras.remove(ID);
        extras.remove(TITLE);
        extras.remove(BODY_URL);
        synchronized (this) {
            for (RichPushMessage message : messages) {
                if (message.getMessageId().equals(id)) {
                    return false;
                }
            }
            messages.add(0, new RichPushMessage(this, id, push.getString(TITLE), push.getString(BODY_URL), extras));
        }
        notifyUpdated();
        return true;
    }

    public List<RichPushMessage> getMessages() {
        return getMessages(null);
    }

    public synchronized List<RichPushMessage> getMessages(Predicate predicate) {
        List<RichPushMessage> result = new ArrayList<>();
        for (RichPushMessage message : messages) {
            if (!message.isDeleted() && (predicate == null || predicate.apply(message))) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (RichPushMessage message : messages) {
            if (!message.isDeleted() && !message.isRead()) {
                count++;
            }
        }
        return count;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void fetchMessages(FetchMessagesCallback callback) {
        main.post(() -> {
            if (callback != null) {
                callback.onFinished(true);
            }
        });
    }

    public void startMessageActivity(String messageId) {
        RichPushMessage message = find(messageId);
        if (message == null) {
            Log.w("UALib", "No message " + messageId + " in the inbox");
            return;
        }
        Intent intent = new Intent("com.urbanairship.VIEW_RICH_PUSH_MESSAGE",
                Uri.fromParts("message", messageId, null))
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Log.w("UALib", "No activity handles " + intent.getAction());
            return;
        }
        context.startActivity(intent);
        if (message.setRead()) {
            notifyUpdated();
        }
    }

    void notifyUpdated() {
        main.post(() -> {
            for (Listener listener : listeners) {
                listener.onInboxUpdated();
            }
        });
    }

    private synchronized RichPushMessage find(String messageId) {
        for (RichPushMessage message : messages) {
            if (!message.isDeleted() && message.getMessageId().equals(messageId)) {
                return message;
            }
        }
        return null;
    }
}
