/*
 * start installs a new CustomSpecialMessageAction as the default action of the open_mc_action
 * registry entry, then runs that entry once with a fixed string value.
 */
package com.pridador.bbt.urban.deeplink;

import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionRunRequest;

import timber.log.Timber;

public class DeepLinkMonitor {
    public void start() {
        CustomSpecialMessageAction myCustomAction = new CustomSpecialMessageAction();
        UAirship.shared()
                .getActionRegistry()
                .getEntry("open_mc_action")
                .setDefaultAction(myCustomAction);
        // This run carries no push in its metadata, so the action finds no push and opens no
        // screen.
        ActionRunRequest.createRequest("open_mc_action")
                .setValue("actionValue")
                .run();
        Timber.i("my_custom_special_message_action request created");
    }
}
