/*
 * Stand-in for Freshchat's FAQ screen (com.freshchat.consumer.sdk); see Freshchat. Built in code: a
 * title only, since the FAQ articles would come from Freshchat's servers, which are not rebuilt.
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FAQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("FAQs");
        title.setTextSize(22);
        setContentView(title);
    }
}
