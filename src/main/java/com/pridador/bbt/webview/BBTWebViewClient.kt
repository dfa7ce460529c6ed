/*
 * Supplies HTTP authentication credentials to a WebView and keeps the back and forward buttons in
 * step with its history. A 401 on a main-frame load opens a credentials dialog. When the user
 * submits it, the typed pair and the failing host are stored and the page reloads, so the next
 * auth request is answered from them. Auth requests for the built-in site host fall back to the
 * build-config pair when both parts are set. Other auth requests get the default handling.
 */
package com.pridador.bbt.webview

import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentManager

import com.pridador.bbt.BuildConfig

import java.net.URI

class BBTWebViewClient(
    private val fragManager: FragmentManager,
    private val navButtonEnable: WebViewNavigationButtonEnable?
) :
    WebViewClient() {

    private var username: String? = null
    private var password: String? = null
    private var credentialsHost: String? = null
    /**
     * Non-null while a dialog is showing, which blocks repeated 401s from stacking dialogs; the
     * listener clears it through currentDialog.
     */
    private var credentialsDialog: CredentialsDialog? = null

    private fun showCredentialsDialog(view: WebView, dialogHost: String?) {

        if (credentialsDialog != null) return

        credentialsDialog = CredentialsDialog().setOnCredentialsListener { credentials ->
            this.username = credentials.username
            this.password = credentials.password
            // Storing the host limits the typed credentials to the host that returned the 401.
            this.credentialsHost = dialogHost
            // Reloading sends a fresh request, so the stored pair can answer the next auth
            // challenge.
            view.reload()
            // Clearing the reference lets a later 401, such as after a wrong password, open the
            // dialog again.
            currentDialog = null
        }
        credentialsDialog?.show(fragManager, "credentials_fragment")

    }

    override fun onPageFinished(view: WebView, url: String?) {

        if (view.canGoBack()) {
            navButtonEnable?.enableBackButton()
        } else {
            navButtonEnable?.disableBackButton()
        }

        if (view.canGoForward()) {
            navButtonEnable?.enableForwardButton()
        } else {
            navButtonEnable?.disableFowardButton()
        }

    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {

        // Credentials the user typed take priority over the build-config pair, for the host they
        // were entered for. Either one being non-null is enough to proceed.
        if ((username != null || password != null) && host != null && host == credentialsHost) {
            // Credentials typed for host A are not sent to host B; B falls through to the checks
            // below.
            handler?.proceed(username, password)
        } else if (host == URI.create("https://www.sightseeing.example").host && BuildConfig.BBT_WEBSITE_CREDS_USER != null && BuildConfig.BBT_WEBSITE_CREDS_PASS != null) {
            handler?.proceed(BuildConfig.BBT_WEBSITE_CREDS_USER, BuildConfig.BBT_WEBSITE_CREDS_PASS)
        } else {
            // The default WebViewClient handling cancels the auth request.
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

        // Only main-frame 401s prompt the user; failing subresources are ignored.
        if (request!!.isForMainFrame && errorResponse!!.statusCode == 401) {
            showCredentialsDialog(view, request.url.host)
        }

    }

    var currentDialog: CredentialsDialog?
        get() = credentialsDialog
        set(value) {
            credentialsDialog = value
        }

}
