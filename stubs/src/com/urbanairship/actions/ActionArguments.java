/*
 * Stand-in for Urban Airship's ActionArguments (com.urbanairship.actions; no registry serves it):
 * the situation, value and metadata an action runs with. The metadata is never null; a push's
 * opening (PushManager.openPush) puts its PushMessage there under PUSH_MESSAGE_METADATA.
 */
package com.urbanairship.actions;

import android.os.Bundle;

public class ActionArguments {

    public static final String PUSH_MESSAGE_METADATA = "com.urbanairship.PUSH_MESSAGE";
    public static final String RICH_PUSH_ID_METADATA = "com.urbanairship.RICH_PUSH_ID_METADATA";

    private final int situation;
    private final ActionValue value;
    private final Bundle metadata;

    ActionArguments(int situation, ActionValue value, Bundle metadata) {
        this.situation = situation;
        this.value = value;
        this.metadata = metadata == null ? new Bundle() : metadata;
    }

    public int getSituation() {
        return situation;
    }

    public ActionValue getValue() {
        return value;
    }

    public Bundle getMetadata() {
        return metadata;
    }
}
