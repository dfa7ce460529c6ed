/*
 * Shows a WebView's page load progress on a linear progress indicator, making it visible on every
 * update and hiding it once progress reaches 100.
 */
package com.pridador.bbt.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class GenericChromeWebClient extends WebChromeClient {

	private LinearProgressIndicator progressIndicator;
	private ActionBar actionBar;

	public GenericChromeWebClient(LinearProgressIndicator progressIndicator, ActionBar actionBar,
								  String pageTitle) {
		this.progressIndicator = progressIndicator;
		this.actionBar = actionBar;

	}

	@Override
	public void onProgressChanged(final WebView view, int newProgress) {
		progressIndicator.setVisibility(View.VISIBLE);
		progressIndicator.setProgress(newProgress);
		// Example: updates of 10, 60 and 100 show the bar at 10 and 60, then set 100 and hide it;
		// the next load shows it again on its first update.
		if (newProgress == 100) {
			progressIndicator.setVisibility(View.GONE);
		}
	}
}
