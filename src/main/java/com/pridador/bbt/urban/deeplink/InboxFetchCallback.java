/*
 * The callback holds the activity weakly, so a fetch that finishes after the activity is gone does
 * nothing. Otherwise it scans the inbox for the first message whose id matches and acts on its
 * type, with post-tour checked before special.
 */
package com.pridador.bbt.urban.deeplink;

import com.pridador.bbt.urban.UA;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Called when the rich push inbox has fetched its messages for SpecialOfferMessageLinkActivity:
 * hides its progress and opens what the message named by the activity's "messageId" extra
 * offers, a post-tour offer or an attraction.
 */
public class InboxFetchCallback implements RichPushInbox.FetchMessagesCallback {

    private final WeakReference<SpecialOfferMessageLinkActivity> activity;

    public InboxFetchCallback(SpecialOfferMessageLinkActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onFinished(boolean success) {
        SpecialOfferMessageLinkActivity linkActivity = activity.get();
        if (linkActivity == null) {
            return;
        }
        // Progress is hidden before any check, so it also goes away on failure and when no message
        // matches.
        linkActivity.setProgressVisible(false);
        if (!success || linkActivity.intent == null) {
            Timber.d("Inbox fetch failed or no intent");
            return;
        }
        String messageId = linkActivity.intent.getStringExtra("messageId");
        for (RichPushMessage message : UA.getRichPushInbox().getMessages()) {
            // A null messageId extra matches nothing, because equals(null) is false, and the loop
            // ends at the log line.
            if (!message.getMessageId().equals(messageId)) {
                continue;
            }
            if (linkActivity.hasMessageOfType(message, "post-tour")) {
                linkActivity.openPostTourAndFinish(message.getMessageId());
            } else if (linkActivity.hasMessageOfType(message, "special")) {
                // Integer.valueOf throws NumberFormatException if the "attraction" extra is
                // missing or not a number.
                linkActivity.openAttraction(
                        Integer.valueOf(message.getExtras().getString("attraction")));
            }
            // Returns after the first matching id, even when its type is neither post-tour nor
            // special.
            return;
        }
        Timber.d("No inbox message %s", messageId);
    }
}
