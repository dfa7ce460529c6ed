/*
 * Hosts a WebView that shows the bundled about page, a default site, or a URL passed in the
 * launching intent, with toolbar back, forward and refresh actions. Static methods build the
 * launching intents; onCreate reads the extras, configures the WebView and, only in buy mode,
 * exposes a JavaScript bridge. When the page posts a receipt through that bridge, the activity
 * parses it, stores the ticket start date in onboard data and records a purchase for the current
 * city. Leaving buy mode without a receipt records an abandoned purchase instead. Storage and
 * engagement calls block the calling thread until they finish and swallow their errors.
 */
package com.pridador.bbt.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.databinding.ActivityBrowserBinding;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.util.DateConverters;
import com.pridador.bbt.user.UserEngagementModel;
import com.google.gson.Gson;

import io.reactivex.CompletableSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Browser Activity that handles opening webpages, the about page, the buy flow and deeplinks (hero nav link intent) from the hero screen
 */
public class BrowserActivity extends BaseActivity implements WebViewNavigationButtonEnable {

    /**
     * Only the presence of this extra is checked, so its value does not matter.
     */
    private static final String ARG_BUY_FLAG = "arg.buy.flag";
    /**
     * Presence of this extra selects the about menu; its value is never read.
     */
    private static final String ARG_ABOUT_URL = "arg.about.url";
    private static final String ARG_WEB_TITLE = "arg.web.title";
    private static final String ARG_WEB_URL = "arg.web.url";
    /**
     * loadUrlOrDefault compares against this URL and shows the bundled about.html asset instead of
     * fetching it.
     */
    private static final String ABOUT_URL = "https://cdn.example/about-v4.0.0.html";
    private static final String DEFAULT_URL = "https://www.tours.example/";
    /**
     * Name under which the bridge object is exposed to page JavaScript, so the page must call
     * postMessage on an object with this name.
     */
    private static final String PURCHASE_COMPLETED_ACTION = "purchaseCompleted";

    @Inject
    UserEngagementModel userEngagementModel;

    @Inject
    OnboardDao onboardDao;

    @Inject
    TrackingHelper trackingHelper;

    private boolean buyFlag;
    /**
     * Set as soon as any purchase message arrives; it suppresses the abandoned-purchase record.
     */
    private boolean purchaseCompleted = false;

    private ActivityBrowserBinding binding;

    /**
     * Null until the browsing menu is inflated, and they stay null when the about menu is used,
     * hence the null checks in the enable and disable methods.
     */
    private MenuItem backButton, forwardButton;
    private boolean aboutVersionFlag;

    /**
     * Needs binding to exist, because initToolbar uses binding.toolbar; a missing title falls back
     * to the default browser name. A null intent leaves both flags false and the toolbar unset.
     */
    private void readIntent(Intent intent) {
        if (intent != null) {
            buyFlag = intent.hasExtra(ARG_BUY_FLAG);
            if (intent.hasExtra(ARG_ABOUT_URL))
                aboutVersionFlag = true;
            String webTitle = intent.getStringExtra(ARG_WEB_TITLE);
            initToolbar(webTitle == null ? getResources().getString(R.string.default_browser_name) : webTitle);
        }
    }

    /**
     * Converts the receipt date to milliseconds and writes it into the first emitted onboard
     * record. blockingAwait holds the calling thread until storage completes, and onErrorComplete
     * turns stream errors into normal completion.
     */
    private void saveStartDate(BusTicketReceipt busTicketReceipt) {
        long startDateInMs = DateConverters.toTimestamp(busTicketReceipt.getDate());
        onboardDao.getData().firstElement().flatMapCompletable(
                onboardData -> setStartDateAndStore(startDateInMs, onboardData)).onErrorComplete().blockingAwait();
    }

    private void onReceiptReceived(BusTicketReceipt busTicketReceipt) {
    }

    /**
     * JavaScript and DOM storage serve pages that run scripts, including the bridge in buy mode;
     * wide viewport with overview mode scales the page to the screen width.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        WebviewExtensionsKt.configureWithAppUserAgent(mWebView);
    }

    /**
     * Records a ticket purchase for the first city emitted and waits for it. Errors end silently,
     * and if no city is emitted, firstElement completes empty and nothing is recorded.
     */
    private void recordCurrentCityPurchase() {
        onboardDao.currentCity().firstElement().flatMapCompletable(
                s -> recordTicketPurchased(s)).onErrorComplete().blockingAwait();
    }

    /**
     * Reads the whole stream as UTF-8 in 1024-char chunks; for example, a 2500-char page takes
     * reads of 1024, 1024 and 452. A null stream yields an empty string, and closing the stream is
     * left to the caller.
     */
    public static String StreamToString(InputStream in) throws IOException  {
        if(in == null) {
            return "";
        }
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(
                new InputStreamReader(in, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    /**
     * Marks the intent as the about page and passes ABOUT_URL, so the activity shows the local
     * asset and the about menu.
     */
    public static Intent getAboutIntent(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(ARG_ABOUT_URL, ARG_ABOUT_URL);
        intent.putExtra(ARG_WEB_URL, ABOUT_URL);
        intent.putExtra(ARG_WEB_TITLE, activity.getResources().getString(R.string.default_browser_name));
        return intent;
    }

    /**
     * Uses the city's buy URL override as the page and sets the buy flag, which enables the
     * receipt bridge. CLEAR_TOP removes activities above an existing BrowserActivity in the task
     * instead of stacking another one.
     */
    public static Intent getBuyIntent(Context context, ICity cityOverride) {
        Intent it = getUrlIntent(context,  cityOverride.getBuyUrlOverride());
        it.putExtra(ARG_BUY_FLAG, true);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    public static Intent getHeroNavLinkIntent(Activity activity, String heroNavLink) {
        String url = heroNavLink;
        if (url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        } else if(!url.contains("https://")) {
            url = "https://" + heroNavLink;
        }
        Intent it = getUrlIntent(activity, url);
        return it;
    }

    /**
     * Plain browsing intent with the default title and no buy or about flag.
     */
    public static Intent getUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(ARG_WEB_URL, url);
        intent.putExtra(ARG_WEB_TITLE, context.getResources().getString(R.string.default_browser_name));
        return intent;
    }

    /**
     * Checks only purchaseCompleted; onDestroy adds the buyFlag condition, while the home action
     * calls it directly.
     */
    private void handleAbandonedPurchase() {
        if(!purchaseCompleted) {
            onboardDao.currentCity().firstElement().flatMapCompletable(
                    s -> recordPurchaseAbandoned(s)).onErrorComplete().blockingAwait();
        }
    }
    
    private CompletableSource recordTicketPurchased(String city) throws Exception {
        return userEngagementModel.ticketPurchased(city);
    }

    private CompletableSource recordPurchaseAbandoned(String city) throws Exception {
        return userEngagementModel.purchaseAbandoned(city);
    }

    /**
     * Mutates the emitted onboard record and returns the store operation, which the caller then
     * awaits.
     */
    private CompletableSource setStartDateAndStore(long startDateInMs, OnboardData onboardData) throws Exception {
        onboardData.setStartDateInMs(startDateInMs);
        return onboardDao.store(onboardData);
    }

    /**
     * Reads the named bundled asset and loads it as HTML with no base URL. On an IOException the
     * trace is printed and the WebView is left as it was.
     */
    private void loadAssetPage(String fileName) {
        AssetManager assetManager = getBaseContext().getAssets();
        InputStream input = null;
        try {
            input = assetManager.open(fileName, AssetManager.ACCESS_BUFFER);
            String str = StreamToString(input);
            input.close();
            binding.webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * A null URL gives DEFAULT_URL, an exact match of ABOUT_URL gives the local about.html, and
     * anything else is loaded as given.
     */
    private void loadUrlOrDefault(String url) {
        if(url == null)
            binding.webView.loadUrl(DEFAULT_URL);
        else if(url.equals(ABOUT_URL))
            loadAssetPage("about.html");
        else
            binding.webView.loadUrl(url);
    }

    /**
     * The ticket count falls back to 0 when the receipt has no ticket list.
     */
    private void logPurchase(BusTicketReceipt receipt) {
        Timber.d("Purchased %d Tickets for %s, booking ref %s, startDate %s ",
                receipt.getTickets() == null ? 0 : receipt.getTickets().size(),
                receipt.getCityName(), receipt.getBookingref(), receipt.getDate());
    }

    /**
     * purchaseCompleted is set before parsing, so even a message that fails to parse prevents the
     * abandoned-purchase record. A null parse result, as from a JSON null, skips logging and date
     * storage but still records the city purchase. A date storage failure is caught on its own for
     * the same reason. A parse exception jumps to the outer catch, and no purchase is recorded.
     */
    private void handlePurchaseMessage(String message) {
        try {
            purchaseCompleted = true;
            BusTicketReceipt busTicketReceipt = new Gson().fromJson(message, BusTicketReceipt.class);
            if (busTicketReceipt != null) {
                logPurchase(busTicketReceipt);
                onReceiptReceived(busTicketReceipt);
                try {
                    saveStartDate(busTicketReceipt);
                } catch (Exception ex) {
                    Timber.e(ex, "Error Setting Start Date in onboardDao %s", ex.getLocalizedMessage());
                }
            }
            recordCurrentCityPurchase();
        } catch (Exception ex) {
            Timber.e(ex, "Buy error %s", ex.getLocalizedMessage());
        }
    }

    /**
     * Receives the purchase receipt posted by the web page.
     */
    public class WebAppInterface {

        /**
         * WebView invokes bridge methods on its own background thread rather than the UI thread,
         * so the blocking storage calls in handlePurchaseMessage run there.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void postMessage(String message) {
            handlePurchaseMessage(message);
        }

    }

    /**
     * Alpha 100 of 255 dims the icon; the item stays clickable, and onOptionsItemSelected checks
     * canGoBack before acting.
     */
    @Override
    public void disableBackButton() {
        if (backButton != null) {
            backButton.getIcon().setAlpha(100);
        }
    }

    @Override
    public void disableFowardButton() {
        if (forwardButton != null) {
            forwardButton.getIcon().setAlpha(100);
        }
    }

    @Override
    public void enableBackButton() {
        if (backButton != null) {
            backButton.getIcon().setAlpha(255);
        }
    }

    @Override
    public void enableForwardButton() {
        if (forwardButton != null) {
            forwardButton.getIcon().setAlpha(255);
        }
    }

    /**
     * Must run after binding is inflated. It installs the toolbar as the action bar, which
     * onCreate later passes to GenericChromeWebClient, so readIntent has to come before that call.
     */
    protected void initToolbar(String webTitle) {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setTitle(webTitle);
        }
        setTitle(webTitle);

    }

    @Override
    public void networkAvailable() {
        super.networkAvailable();
        ourSnackBar.hideSimpleConnectivitySnackBar();
    }

    @Override
    public void networkUnavailable() {
        super.networkUnavailable();
        ourSnackBar.showConnectivityDismissSnackbar(BrowserActivity.this);
    }

    /**
     * Back steps through the WebView history first and only leaves the activity when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Order matters: injection comes before any DAO use, and binding before readIntent, because
     * the toolbar comes from it. readIntent must run before getSupportActionBar is read and before
     * buyFlag is tested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        readIntent(intent);

        configureWebView(binding.webView);

        binding.webView.setWebChromeClient(new GenericChromeWebClient(
                binding.progressIndicator,
                getSupportActionBar(),
                getResources().getString(R.string.default_browser_name)));

        binding.webView.setWebViewClient(new BBTWebViewClient(getSupportFragmentManager(), BrowserActivity.this));

        // we only allow the WebAppInterface to be added if we are coming from the buy flow
        if (buyFlag) {
            // The web app posts the ticket receipt once the purchase is made
            binding.webView.addJavascriptInterface(new WebAppInterface(), PURCHASE_COMPLETED_ACTION);
        }

        loadUrlOrDefault(intent.getStringExtra(ARG_WEB_URL));
    }

    /**
     * The about menu has no back or forward items, so those fields stay null there. In the
     * browsing menu both icons start dimmed until an enable method is called.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(aboutVersionFlag) {
            getMenuInflater().inflate(R.menu.about_menu_browser, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_browser, menu);
            backButton = menu.findItem(R.id.action_back);
            disableBackButton();
            forwardButton = menu.findItem(R.id.action_forward);
            disableFowardButton();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Leaving buy mode without any receipt message counts as an abandoned purchase, recorded
     * synchronously during destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(buyFlag && !purchaseCompleted) {
            handleAbandonedPurchase();
        }

    }

    /**
     * The home action records abandonment, if no receipt arrived, before finishing. The result of
     * super is ignored and false is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleAbandonedPurchase();
                finish();
                break;
            case R.id.action_back:
                if (binding.webView.canGoBack())
                    binding.webView.goBack();
                break;
            case R.id.action_forward:
                if (binding.webView.canGoForward())
                    binding.webView.goForward();
                break;
            case R.id.action_refresh:
                binding.webView.reload();
                break;
            default:
        }
        super.onOptionsItemSelected(item);
        return false;
    }

    /**
     * Unlike getBuyIntent, sets no buy flag, so the page gets no receipt bridge and leaving
     * records nothing.
     */
    public static Intent getSpecialOfferIntent(Activity activity, String buyUrlOverride) {
        return getUrlIntent(activity, buyUrlOverride);
    }

    /**
     * Base-class injection hook; it performs the same component injection that onCreate triggers
     * through injectComponent.
     */
    @Override
    protected void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    private void injectComponent() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
