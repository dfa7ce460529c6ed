/*
 * Stand-in for Urban Airship's RichPushMessage (com.urbanairship.richpush; no registry serves it):
 * one message of RichPushInbox, with its id, title, body page, extras and read and deleted flags.
 */
package com.urbanairship.richpush;

import android.os.Bundle;

public class RichPushMessage {

    private final RichPushInbox inbox;
    private final String messageId;
    private final String title;
    private final String bodyUrl;
    private final Bundle extras;
    private volatile boolean read;
    private volatile boolean deleted;

    RichPushMessage(RichPushInbox inbox, String messageId, String title, String bodyUrl, Bundle extras) {
        this.inbox = inbox;
        this.messageId = messageId;
        this.title = title;
        this.bodyUrl = bodyUrl;
        this.extras = extras;
    }

    /** A copy of the message's extras. */
    public Bundle getExtras() {
        return new Bundle(extras);
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    /** The page UAWebView.loadRichPushMessage shows, or null. */
    public String getMessageBodyUrl() {
        return bodyUrl;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /** Takes the message out of the inbox; it stays flagged deleted. */
    public void delete() {
        if (!deleted) {
            deleted = true;
            inbox.notifyUpdated();
        }
    }

    /** Marks the message read; true when it was unread. */
    boolean setRead() {
        boolean wasUnread = !read;
        read = true;
        return wasUnread;
    }

    @Override
    public String toString() {
        return "RichPushMessage{" + messageId + ", " + title + ", read=" + read + ", deleted=" + deleted + "}";
    }
}
