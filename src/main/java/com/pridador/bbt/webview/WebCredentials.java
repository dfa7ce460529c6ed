package com.pridador.bbt.webview;

import androidx.annotation.NonNull;

/**
 * A user name and password for a page that asks for HTTP authentication.
 */
public interface WebCredentials {
	@NonNull
	String getUsername();

	@NonNull
	String getPassword();
}
