package com.pridador.bbt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BuyTicket extends Activity {
	private WebView buyTicketWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_ticket);
		this.buyTicketWebView = (WebView) findViewById(R.id.buyTicketWebView);
		buyTicketWebView.getSettings().setJavaScriptEnabled(true);

		String tourName = getIntent().getStringExtra("tourName");
		String encodedTourName = Uri.encode(tourName);
		// The encoded tour name is used both as a path segment and as the utm_source value;
		// Uri.encode keeps spaces and reserved characters from breaking the URL.
		String url = "https://tickets.example/" + encodedTourName + "/MobileTicket.aspx?utm_source=" + encodedTourName + "&utm_medium=App&utm_campaign=appsales";
		buyTicketWebView.loadUrl(url);
		buyTicketWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				// Returning true stops the WebView from loading the URL itself; only the last
				// branch defers to the default handling.
				boolean doWeOverride = true;
				if (url.startsWith("bbt://")) finish();
				else if (url.contains("browser=true")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}
				else doWeOverride = super.shouldOverrideUrlLoading(webView, url);

				return doWeOverride;
			}
		});
	}

	public void back(View view) {
		if (this.buyTicketWebView.canGoBack()) this.buyTicketWebView.goBack();
	}

	public void forward(View view) {
		if (this.buyTicketWebView.canGoForward()) this.buyTicketWebView.goForward();
	}

	public void reload(View view) {
		this.buyTicketWebView.reload();
	}

	/**
	 * Consuming the hardware back key keeps the purchase page open, leaving navigation to the
	 * back, forward, reload and close methods.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	public void close(View view) {
		finish();
	}
}
