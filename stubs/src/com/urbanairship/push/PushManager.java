/*
 * Stand-in for Urban Airship's PushManager (com.urbanairship.push; no registry serves it): the
 * channel id. No push server registers a channel here, so the id is made on this device, a random
 * UUID kept per app key in the shared preferences "com.urbanairship.push".
 *
 * openPush(Bundle) is what the user's tap on a received push's notification makes the SDK do: each
 * action that the push's extra "com.urbanairship.actions" names (a JSON object of action names and
 * values) runs as SITUATION_PUSH_OPENED, with the PushMessage in its metadata.
 */
package com.urbanairship.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRunRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class PushManager {

    private final String channelId;

    public PushManager(Context context, String appKey) {
        SharedPreferences preferences =
                context.getSharedPreferences("com.urbanairship.push", Context.MODE_PRIVATE);
        String key = "channel_id." + appKey;
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(key, id).apply();
        }
        channelId = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void openPush(Bundle push) throws JSONException {
        JSONObject actions = new JSONObject(push.getString("com.urbanairship.actions", "{}"));
        Bundle metadata = new Bundle();
        metadata.putParcelable(ActionArguments.PUSH_MESSAGE_METADATA, new PushMessage(push));
        for (Iterator<String> names = actions.keys(); names.hasNext(); ) {
            String name = names.next();
            ActionRunRequest.createRequest(name).setValue(actions.get(name))
                    .setSituation(Action.SITUATION_PUSH_OPENED).setMetadata(metadata).run();
        }
    }
}
