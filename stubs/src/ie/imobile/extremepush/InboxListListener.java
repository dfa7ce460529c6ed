/*
 * Stand-in for XtremePush's Android SDK (ie.imobile.extremepush), which no registry serves: only
 * the members this app calls. See PushConnector.
 */
package ie.imobile.extremepush;

import android.content.Context;

import ie.imobile.extremepush.api.model.InboxMessageListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public interface InboxListListener {
    void inboxListFailed();

    void inboxListReceived(ArrayList<InboxMessageListItem> inboxMessageList, WeakReference<Context> context);
}
