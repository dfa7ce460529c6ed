/*
 * Stand-in for Freshchat's conversation screen (com.freshchat.consumer.sdk); see Freshchat. Built in
 * code: a title and the conversation's messages, oldest first, which showing marks read.
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ConversationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Conversations");
        title.setTextSize(22);
        column.addView(title);
        for (String message : Freshchat.getInstance(this).readConversation()) {
            TextView text = new TextView(this);
            text.setText(message);
            column.addView(text);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }
}
