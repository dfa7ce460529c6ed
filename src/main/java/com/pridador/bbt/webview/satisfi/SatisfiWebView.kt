/*
 * Shows a web page, whose URL comes from the launching Intent, inside a WebView, and decides for
 * every link tapped in it whether to open it in place, hand it to BrowserActivity, or send it out
 * as a system view intent. onCreate inflates the layout, sets the toolbar with an up arrow,
 * enables JavaScript and third-party cookies, attaches a chrome client and a view client, and only
 * then loads the URL, so the first page is already routed. The companion holds the extra key, the
 * URL markers the routing matches, and a city-id lookup for chat URLs that callers can use to
 * build the extra.
 */
package com.pridador.bbt.webview.satisfi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.databinding.FragmentSatisfiWebviewBinding
import com.pridador.bbt.webview.BrowserActivity

@StabilityInferred(parameters = 0)
class SatisfiWebView : BaseActivity() {

    /**
     * Assigned in onCreate before the clients or loadUrlFromIntent read it.
     */
    private lateinit var binding: FragmentSatisfiWebviewBinding

    /**
     * loadUrl returns Unit, which is non-null, so the run branch fires only when the extra is
     * absent; the activity then closes because it has nothing to show.
     */
    private fun loadUrlFromIntent(intent: Intent) {
        intent.getStringExtra(ARG_WEB_URL)?.let { url ->
            binding.webView.loadUrl(url)
        } ?: run {
            Toast.makeText(this, "No URL provided", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * JavaScript is switched on and third-party cookies are accepted for this one WebView, not for
     * every WebView in the app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * The clients must be attached before loadUrlFromIntent, or the first navigation would skip
     * the routing in shouldOverrideUrlLoading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSatisfiWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        with(binding.webView) {
            configureWebView(binding.webView)

            //Load Webchrome Client
            webChromeClient = object : WebChromeClient() {
                // Progress runs 0 to 100; any value below 100 shows the indicator again, so each
                // new navigation brings it back until it finishes.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.progressIndicator.progress = newProgress
                    if (newProgress == 100) binding.progressIndicator.hide() else binding.progressIndicator.show()
                }

                // The page's own title is ignored and the toolbar always keeps this fixed text.
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    supportActionBar?.title = "How can we help?"
                }
            }

            //Load webView client
            webViewClient = object : WebViewClient() {
                // Returning true tells the WebView the app handled the link and it must not load
                // it; super returns false, which lets the WebView navigate itself. Branches are
                // tested in order, so a URL that contains both BBT_URL_PREFIX and
                // SATISFI_CHAT_PREFIX goes to BrowserActivity.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val ctx = this@SatisfiWebView

                    // A null request or URL skips every branch and falls through to super.
                    request?.url?.toString()?.let { url ->
                        when {
                            url.startsWith(DEEPLINK_PREFIX) -> {
                                // Handle deep links
                                ctx.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                                // Custom-scheme links are passed to whichever app handles them,
                                // and the WebView never tries to load them.
                                return true
                            }
                            // This is a substring test, so the host may appear anywhere in the
                            // URL, including in a query string.
                            url.contains(BBT_URL_PREFIX) || url.contains(BBT_STAGE_URL_PREFIX) -> {
                                // Open only web URLs for our site as views
                                if (Patterns.WEB_URL.matcher(url).matches()) {
                                    ctx.startActivity(
                                        BrowserActivity.getUrlIntent(ctx.applicationContext, url),
                                    )
                                }
                                // True is returned even when the pattern check fails, so a
                                // non-matching URL is simply dropped.
                                return true
                            }
                            // Chat pages stay inside this WebView.
                            url.contains(SATISFI_CHAT_PREFIX) -> {
                                // Just open url as view if its satisfi chat
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                            else -> {
                                // If no app can handle the view intent, startActivity throws; the
                                // error is only logged and the current page stays.
                                try {
                                    // Open URL in Browser if it's any OTHER url then Home or SatisFi Chat..
                                    ctx.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                                return true
                            }
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        loadUrlFromIntent(intent)
    }

    /**
     * The toolbar's up arrow closes the activity; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hands this activity to the application's component for injection, as the BaseActivity hook
     * requires.
     */
    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }

    companion object {
        /**
         * Key that loadUrlFromIntent reads the page URL from.
         */
        const val ARG_WEB_URL = "arg.web.url"
        const val BBT_URL_PREFIX = "www.pridador.com"
        const val BBT_STAGE_URL_PREFIX = "www-stage.pridador.com"
        const val DEEPLINK_PREFIX = "com.bbt://"
        const val SATISFI_CHAT_PREFIX = "chat.satis.fi"
        /**
         * The match is exact and case-sensitive, so "LA" or "new york" gives null, as does any
         * unknown id; callers must handle null.
         */
        fun getSatisfiUrl(cityId:String) :String?{
            return when(cityId){
                "la" -> "https://chat.satis.fi/?pageID=24372"
                "london" -> "https://chat.satis.fi/?pageID=24357"
                "vienna" -> "https://chat.satis.fi/?pageID=24360"
                "rome" -> "https://chat.satis.fi/?pageID=24361"
                "berlin" -> "https://chat.satis.fi/?pageID=24363"
                "dublin" -> "https://chat.satis.fi/?pageID=24362"
                "paris" -> "https://chat.satis.fi/?pageID=24358"
                "newyork" -> "https://chat.satis.fi/?pageID=24367"
                "miami" -> "https://chat.satis.fi/?pageID=24369"
                "chicago" -> "https://chat.satis.fi/?pageID=24366"
                "philadelphia" -> "https://chat.satis.fi/?pageID=24370"
                "madrid" -> "https://chat.satis.fi/?pageID=24365"
                "lasvegas" -> "https://chat.satis.fi/?pageID=24368"
                "washington" -> "https://chat.satis.fi/?pageID=23687"
                "boston" -> "https://chat.satis.fi/?pageID=24985"
                "singapore" -> "https://chat.satis.fi/?pageID=24379"
                "hongkong" -> "https://chat.satis.fi/?pageID=24377"
                "sydney" -> "https://chat.satis.fi/?pageID=24376"
                "darwin" -> "https://chat.satis.fi/?pageID=24378"
                "sanfrancisco" -> "https://chat.satis.fi/?pageID=24371"
                "abudhabi" -> "https://chat.satis.fi/?pageID=24374"
                "dubai" -> "https://chat.satis.fi/?pageID=24373"
                "muscat" -> "https://chat.satis.fi/?pageID=24375"
                "budapest" -> "https://chat.satis.fi/?pageID=24359"
                "munich" -> "https://chat.satis.fi/?pageID=24364"
                else -> null
            }
        }
    }
}
