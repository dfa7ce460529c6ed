/*
 * Stand-in for Freshchat's Android SDK (com.github.freshworks:freshchat-android is served by no
 * registry): only the members this app calls. Its chat servers and agents are not rebuilt: the
 * conversation lives in this instance and starts empty. init keeps the configuration;
 * setUserProperties adds to the user's properties (getUserProperties reads them); the unread count
 * is the number of the conversation's messages not yet shown, given on the main thread.
 * showConversations and showFAQs start the stand-in's ConversationsActivity and FAQActivity;
 * showing the conversation marks its messages read. A change of the unread count is broadcast
 * locally as "com.freshchat.consumer.sdk.MessageCountChanged".
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Freshchat {

    static final String MESSAGE_COUNT_CHANGED = "com.freshchat.consumer.sdk.MessageCountChanged";

    private static Freshchat instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private int readCount;
    private FreshchatConfig config;

    private Freshchat(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized Freshchat getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Freshchat(application);
        }
        return instance;
    }

    public synchronized void init(FreshchatConfig config) {
        this.config = config;
    }

    public void getUnreadCountAsync(UnreadCountCallback callback) {
        main.post(() -> {
            boolean initialised;
            int unread;
            synchronized (this) {
                initialised = config != null;
                unread = messages.size() - readCount;
            }
            callback.onResult(initialised ? FreshchatCallbackStatus.STATUS_SUCCESS
                    : FreshchatCallbackStatus.STATUS_ERROR, initialised ? unread : 0);
        });
    }

    public synchronized void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("Freshchat is not initialised: call init first");
        }
        userProperties.putAll(properties);
    }

    public static void showConversations(Context context) {
        show(context, ConversationsActivity.class);
    }

    public static void showFAQs(Context context) {
        show(context, FAQActivity.class);
    }

    /** The configuration given to init, or null before it. */
    public synchronized FreshchatConfig getConfig() {
        return config;
    }

    /** The user properties set so far. */
    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    /** The conversation's messages, oldest first; marks them read. */
    synchronized List<String> readConversation() {
        boolean changed = readCount != messages.size();
        readCount = messages.size();
        if (changed) {
            countChanged();
        }
        return new ArrayList<>(messages);
    }

    private void countChanged() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MESSAGE_COUNT_CHANGED));
    }

    private static void show(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
