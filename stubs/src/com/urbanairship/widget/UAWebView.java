/*
 * Stand-in for Urban Airship's UAWebView (com.urbanairship.widget; no registry serves it): a WebView
 * that shows a rich push message by loading its body page.
 */
package com.urbanairship.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import com.urbanairship.richpush.RichPushMessage;

public class UAWebView extends WebView {

    public UAWebView(Context context) {
        super(context);
    }

    public UAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadRichPushMessage(RichPushMessage message) {
        if (message == null || message.getMessageBodyUrl() == null) {
            Log.w("UALib", "No message body to load: " + message);
            return;
        }
        loadUrl(message.getMessageBodyUrl());
    }
}
