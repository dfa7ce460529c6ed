/*
 * Stand-in for Freshchat's unread-count callback (com.freshchat.consumer.sdk); see Freshchat.
 */
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
