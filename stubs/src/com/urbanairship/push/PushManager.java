/*
 * Stand-in for Urban Airship's PushManager (com.urbanairship.push; no registry serves it): the
 * channel id. No push server registers a channel here, so the id is made on this device, a random
 * UUID kept per app key in the shared preferences "com.urbanairship.push".
 */
package com.urbanairship.push;

import android.content.Context;
import android.content.SharedPreferences;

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
}
