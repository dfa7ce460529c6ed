/*
 * Stand-in for Urban Airship's OpenRichPushInboxAction (com.urbanairship.actions; no registry serves
 * it): registered as "open_mc_action". A value naming a message in the inbox opens that message
 * (RichPushInbox.startMessageActivity); any other value opens the app's inbox screen, the activity
 * that handles the intent action com.urbanairship.VIEW_RICH_PUSH_INBOX, if the app has one.
 */
package com.urbanairship.actions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;

public class OpenRichPushInboxAction extends Action {

    @Override
    public ActionResult perform(ActionArguments arguments) {
        String messageId = arguments.getValue().getString();
        RichPushInbox inbox = UAirship.shared().getInbox();
        if (messageId != null
                && !inbox.getMessages(message -> messageId.equals(message.getMessageId())).isEmpty()) {
            inbox.startMessageActivity(messageId);
            return ActionResult.newEmptyResult();
        }
        Context context = UAirship.getApplicationContext();
        Intent intent = new Intent("com.urbanairship.VIEW_RICH_PUSH_INBOX")
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        } else {
            Log.w("UALib", "No activity handles " + intent.getAction());
        }
        return ActionResult.newEmptyResult();
    }

    @Override
    public boolean shouldRunOnMainThread() {
        return true;
    }
}
