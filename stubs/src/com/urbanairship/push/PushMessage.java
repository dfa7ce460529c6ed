/*
 * Stand-in for Urban Airship's PushMessage (com.urbanairship.push; no registry serves it): a push's
 * extras, Parcelable so that it travels in a Bundle (an action's metadata). The rich message id is
 * the extra "_uamid", as RichPushInbox.deliverPush reads it.
 */
package com.urbanairship.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    public String getRichPushMessageId() {
        return extras.getString("_uamid");
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    /** The extra as a string, or defaultValue when it is absent. */
    public String getExtra(String key, String defaultValue) {
        Object value = extras.get(key);
        return value == null ? defaultValue : value.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source.readBundle(PushMessage.class.getClassLoader()));
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
