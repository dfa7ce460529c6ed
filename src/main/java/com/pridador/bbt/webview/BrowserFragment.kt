/*
 * Shows a WebView page whose URL and title come from the fragment arguments. newBrowserInstance
 * fills those arguments, and the binding is created in onCreateView. onViewCreated then sets the
 * action bar title, installs the chrome client (progress and title) and BBTWebViewClient (auth),
 * sends every download to ticket download and applies the settings. Only after that does it load
 * the URL, and only when arguments exist. The up button walks back through web history before it
 * leaves the screen.
 */
package com.pridador.bbt.webview

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentBrowserBinding
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.user.UserEngagementModel

import javax.inject.Inject

class BrowserFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentBrowserBinding

    @Inject
    lateinit var onboardDao: OnboardDao

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var userEngagementModel: UserEngagementModel

    /**
     * These keys are shared by the getters and newBrowserInstance, which reads them through a
     * throwaway instance.
     */
    private val urlArgKey = "arg.web.url"
    private val titleArgKey = "arg.web.title"

    private fun getTitleName(): String {
        // The default covers a missing or null entry, and the elvis covers a null arguments
        // bundle.
        return arguments?.getString(titleArgKey, getString(R.string.default_browser_name))
            ?: getString(R.string.default_browser_name)
    }

    private fun getPageUrl(): String? {
        // Null only when arguments is null; loadUrl then uses the same site as its fallback.
        return arguments?.getString(urlArgKey, "https://www.sightseeing.example/")
    }

    private fun setWebClient() {
        // No navigation-button listener is passed, so nothing is enabled or disabled here; the
        // parent fragment manager hosts the credentials dialog.
        binding.webView.webViewClient = BBTWebViewClient(parentFragmentManager, null)
    }

    private fun setChromeClient() {
        val actionBar = (activity as AppCompatActivity?)?.supportActionBar
        binding.webView.webChromeClient =
            GenericChromeWebClient(binding.progressIndicator, actionBar, getTitleName())
    }

    private fun loadUrl() {
        binding.webView.loadUrl(getPageUrl() ?: "https://www.sightseeing.example/")
    }

    private fun downloadTicket(url: String) {
        // Every download is treated as a ticket, whatever its MIME type or size.
        downloadTicketFromBrowser(requireContext(), url)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private fun webViewSetting(webview: WebView) {
        val settings = webview.settings
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            domStorageEnabled = true
        }
        webview.configureWithAppUserAgent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        // This is needed so the home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up first goes back through the page history and only leaves the screen when there is no
        // history left.
        if (item.itemId == android.R.id.home) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                requireActivity().onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getTitleName()
        applyActionBarTitle(title)
        setChromeClient()
        // The clients are installed before loadUrl so the first load already gets progress updates
        // and auth handling.
        setWebClient()

        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadTicket(url)
        }

        // JavaScript and DOM storage must be enabled before the load, or the first page runs
        // without them.
        webViewSetting(binding.webView)

        // Without arguments nothing is loaded and the WebView stays empty.
        if (arguments != null) {
            loadUrl()
        }
    }

    private fun applyActionBarTitle(title: String) =
        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(title)

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param buyUrl The URL to load in the browser.
         * @return A new instance of fragment BrowserFragment.
         */
        @JvmStatic
        fun newBrowserInstance(buyUrl: String): Fragment {
            val browserFragment = BrowserFragment()
            val args = bundleOf(
                browserFragment.titleArgKey to BBTApplication.getInstance().getString(R.string.default_browser_name),
                browserFragment.urlArgKey to buyUrl
            )
            browserFragment.arguments = args
            return browserFragment
        }
    }

    override fun setInjector() {
        // Fills the @Inject fields from the application component; they are unset until this runs.
        BBTApplication.getInstance().component.inject(this)
    }

}
