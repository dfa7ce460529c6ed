/*
 * Hosts a WebView that loads the current city's ticket purchase page and waits for the page to
 * report a completed purchase. The page's script calls postMessage on the bridge registered as
 * purchaseCompleted, passing receipt JSON. That JSON is parsed with Gson, logged, used to save the
 * tour start date into the onboard data, and then reported as a ticket purchase. The
 * receiptProcessed flag links the two outcomes: if the fragment detaches before any receipt
 * arrives, an abandoned purchase is reported instead. Screen entry and exit are logged from
 * onResume and onStop.
 */
package com.pridador.bbt.webview

import android.annotation.TargetApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentBrowserBinding
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.repository.util.DateConverters
import com.pridador.bbt.user.UserEngagementModel
import com.google.gson.Gson
import timber.log.Timber
import javax.inject.Inject

class BuyTicketsBrowserFragment : BaseFragment() {

    private val buyFlagArg = "arg.buy.flag"
    private val webUrlArg = "arg.web.url"
    private val webTitleArg = "arg.web.title"
    /**
     * Set as soon as processReceipt starts, even if parsing then fails, so a detach after any
     * receipt message never reports the purchase as abandoned.
     */
    private var receiptProcessed = false
    private lateinit var binding: FragmentBrowserBinding

    @Inject
    lateinit var onboardDao: OnboardDao

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var userEngagementModel: UserEngagementModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Takes the first current city id, reports the abandonment for it and blocks until that
     * finishes. Errors are swallowed, and if no city is emitted nothing is reported.
     */
    private fun abortPurchase() {
        if (!receiptProcessed) {
            val cityId = onboardDao.currentCity().firstElement()
            cityId.flatMapCompletable { userEngagementModel.purchaseAbandoned(it!!) }
                .onErrorComplete()
                .blockingAwait()
        }
    }

    private fun onTicketReceipt(busTicketReceipt: BusTicketReceipt) {
    }

    /**
     * A null URL falls back to the default site page instead of leaving the WebView blank.
     */
    private fun loadBuyUrl(url: String?) {
        if (url == null) {
            binding.webView.loadUrl("https://www.sightseeing-app.example/")
            return
        } else {
            binding.webView.loadUrl(url)
        }
    }

    private val purchaseCompletedName = "purchaseCompleted"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        if (!receiptProcessed) {
            abortPurchase()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            // popUpTo with inclusive set removes the buy destination and everything above it
            // before going home, so Back cannot return to the purchase page.
            android.R.id.home -> {
                // Hack to clear navigation back stack back to home
                findNavController().navigate(
                    R.id.navigation_home,
                    args = null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_buyTickets, inclusive = true)
                        .build()
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_BUY_TICKETS)
    }

    override fun onStop() {
        super.onStop()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_EXIT_BUY_TICKETS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        val progressIndicator = binding.progressIndicator
        webView.webChromeClient = GenericChromeWebClient(
            progressIndicator,
            (activity as AppCompatActivity?)?.supportActionBar,
            resources.getString(R.string.default_browser_name)
        )
        webView.webViewClient =
            BBTWebViewClient(parentFragmentManager, null)
        setupWebView(webView)
        // Registered before loadBuyUrl so the first loaded page already exposes the
        // purchaseCompleted object that its script posts receipts through.
        webView.addJavascriptInterface(WebAppInterface(), purchaseCompletedName)
        // Any download the page starts, such as a ticket file, is handed to the system
        // DownloadManager. Only the URL is used.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            downloadTicketFromBrowser(requireContext(), url)
        }
        // Reads the current onboard data synchronously. If the data, city or override is null, the
        // default page is loaded.
        loadBuyUrl(onboardDao.data.blockingFirst()?.city?.getBuyUrlOverride())
    }

    @TargetApi(11)
    private fun setupWebView(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        webView.configureWithAppUserAgent()
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun postMessage(json: String?) {
            processReceipt(json)
        }
    }

    /**
     * A receipt without a tickets list is logged as 0 tickets.
     */
    private fun logReceipt(busTicketReceipt: BusTicketReceipt) {
        Timber.d(
            "Purchased %d Tickets for %s, booking ref %s, startDate %s ",
            busTicketReceipt.tickets?.size ?: 0,
            busTicketReceipt.cityName,
            busTicketReceipt.bookingref,
            busTicketReceipt.date
        )
    }

    companion object {
        /**
         * New instance of Web View for a buy flow.  Used to purchase tickets for a city.
         *
         * @param cityId id of the city
         * @param buyUrl internal webpage to open in web view
         */
        @JvmStatic
        fun newBuyInstance(cityId: String, buyUrl: String): Fragment = BuyTicketsBrowserFragment().apply {
            arguments = bundleOf(
                buyFlagArg to true,
                webTitleArg to BBTApplication.getInstance().getString(R.string.default_browser_name),
                webUrlArg to buyUrl
            )
        }
    }

    /**
     * Converts the receipt date to a timestamp, writes it as startDateInMs into the first emitted
     * onboard data and stores it. Store errors are swallowed.
     */
    private fun saveTourStartDate(busTicketReceipt: BusTicketReceipt) {
        val tourStartDate = DateConverters.toTimestamp(busTicketReceipt.date)
        //get the current onboard data and set startDate
        onboardDao.data.firstElement()?.flatMapCompletable { data ->
            data.startDateInMs = tourStartDate
            onboardDao.store(data)
        }?.onErrorComplete()
            ?.blockingAwait()
    }

    /**
     * Gson returns null for null or empty JSON, so only the purchase tracking runs in that case.
     * Malformed JSON throws, is caught below, and skips the tracking too.
     */
    fun processReceipt(json: String?) {
        try {
            receiptProcessed = true
            val busTicketReceipt = Gson().fromJson(json, BusTicketReceipt::class.java)
            // Let event stats get logged
            busTicketReceipt?.let {
                logReceipt(it)
                onTicketReceipt(it)
                // Kept in its own try so that a failure to save the date still lets
                // trackTicketPurchase run.
                try {
                    saveTourStartDate(it)
                } catch (e: Exception) {
                    Timber.e(e, "Error Setting Start Date in onboardDao %s", e.localizedMessage)
                }
            }
            trackTicketPurchase()
        } catch (e: Exception) {
            Timber.e(e, "Buy error %s", e.localizedMessage)
        }
    }

    /**
     * Mirrors abortPurchase: takes the first current city id, reports the purchase, ignores errors
     * and waits for completion.
     */
    private fun trackTicketPurchase() {
        val cityId = onboardDao.currentCity().firstElement()
        cityId?.flatMapCompletable { userEngagementModel.ticketPurchased(it!!) }
            ?.onErrorComplete()
            ?.blockingAwait()
    }

    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }
}
