package com.pridador.bbt.testing

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity

private val BaseBottomNavActivity.host
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment

/** The shell's navigation. */
val BaseBottomNavActivity.navController: NavController get() = host.navController

/** Taps the bottom tab of that graph and waits for its screen. */
fun BaseBottomNavActivity.selectTab(graph: Int) {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = graph
    waitFor { navController.currentDestination?.parent?.id == graph }
}

/** Opens the manage tab and taps the entry with that title. */
fun BaseBottomNavActivity.tapManageEntry(compose: ComposeTestRule, entry: String) {
    selectTab(R.id.navigation_manage)
    waitFor { navController.currentDestination?.id == R.id.manage_screen }
    compose.onNodeWithText(entry).performScrollTo().performClick()
}

/** The web view of the screen the shell shows. */
fun BaseBottomNavActivity.shownWebView(): WebView =
    waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<WebView>(R.id.webView) }

/** A request of the page's main frame, as the WebView hands it to its client. */
fun mainFrameRequest(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
