/*
 * Appends the app's version name and code to a WebView's existing user agent, so pages can tell
 * which app build loaded them.
 */
package com.pridador.bbt.webview

import android.os.Build
import android.webkit.WebView

fun WebView.configureWithAppUserAgent() {
    // Set User Agent
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    // longVersionCode exists only from API 28; older devices use the int versionCode.
    val versionCode: Number =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode else context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionCode
    // For example, version name 2.1 and code 45 append " SightseeingApp-Android/2.1-45".
    val info = "-" + versionCode
    settings.userAgentString =
        settings.userAgentString + " SightseeingApp-Android/" + versionName + info
}
