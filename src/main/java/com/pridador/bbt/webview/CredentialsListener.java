package com.pridador.bbt.webview;

/**
 * Receives what the user typed into CredentialsDialog.
 */
public interface CredentialsListener {
	void onCredentials(WebCredentials credentials);
}
