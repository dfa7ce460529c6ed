/*
 * Shows one rich push message as a special offer in a web view, taking it from the attraction or
 * the post-tour view model as chosen by the "offer type" argument. onAttach reads that argument
 * and casts the host activity to the matching click listener. onCreateView builds and configures
 * the web view, then setUpOffer loads the message and records its "url" extra; it uses the view
 * models fetched in observeViewModel, so those must already be set. Each time the attraction view
 * model's message-id value emits, the stored url is handed to the listener for the current offer
 * type.
 */
package com.pridador.bbt.uaoffers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.AttractionViewModel;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.home.di.HomeFragmentModule;
import com.pridador.bbt.posttour.PostTourViewModel;
import com.urbanairship.richpush.RichPushMessage;
import com.urbanairship.widget.UAWebView;

import java.io.InputStream;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class UAOfferWebViewFragment extends BaseFragment {

    /**
     * Found in the inflated layout by createWebView; setUpOffer configures and loads through this
     * reference, while injectHeroCss uses uaOffersWebview, which is bound to the same view id.
     */
    private UAWebView webView;

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Resources resources;

    /**
     * Set by the view binding from the offer_webview id and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.offer_webview)
    UAWebView uaOffersWebview;

    OnPostTourOfferClickedListener postTourListener;
    OnAttractionOfferClickedListener attractionListener;
    /**
     * Stays "" unless setUpOffer finds a "url" extra; this value is what the observer passes to
     * the listener.
     */
    String url = "";
    /**
     * Compared case-insensitively with "attraction detail" and "post tour"; any other value
     * selects no listener and no view model. onAttach overwrites it with the argument, which is
     * null when the key is absent.
     */
    String offerType = "";

    private PostTourViewModel postTourViewModel;
    private AttractionViewModel attractionViewModel;

    public UAOfferWebViewFragment() {
    }

    /**
     * Attaches an empty argument Bundle, and onAttach reads "offer type" from it, so that key has
     * to be put into the bundle before the fragment attaches for either listener to be chosen.
     */
    public static UAOfferWebViewFragment newInstance() {
        UAOfferWebViewFragment fragment = new UAOfferWebViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.web_view_offers;
    }

    @Override
    protected void observeViewModel() {
        // Both view models are scoped to the activity, so other fragments of the same activity get
        // the same instances; requireNonNull throws if the fragment is not attached.
        attractionViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(AttractionViewModel.class);
        postTourViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(PostTourViewModel.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            // getString returns null when the key is missing, which replaces the "" default.
            offerType = getArguments().getString("offer type");
        }
        // A host that lacks the interface for its offer type fails the cast here, and the error is
        // thrown again with the activity's description in the message.
        try {
            if (offerType != null) {
                if (offerType.equalsIgnoreCase("attraction detail")) {
                    attractionListener = (OnAttractionOfferClickedListener) activity;
                } else if (offerType.equalsIgnoreCase("post tour")) {
                    postTourListener = (OnPostTourOfferClickedListener) activity;
                }
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnOfferClickedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view from the superclass is not used; the fragment returns the one inflated by
        // createWebView.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = createWebView(inflater, container);
        // Must come after createWebView, because setUpOffer uses the webView field that it
        // assigns.
        setUpOffer();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists, with the fragment as lifecycle owner.
        observeAttractionMessageId();
    }

    /**
     * Implemented by the host activity when the offer type is "attraction detail"; it receives the
     * offer url.
     */
    public interface OnAttractionOfferClickedListener {
        void onOfferClicked(String offer);
    }

    /**
     * Implemented by the host activity when the offer type is "post tour"; it receives the offer
     * url.
     */
    public interface OnPostTourOfferClickedListener {
        void onOfferClicked(String offer);
    }

    @Override
    public void setInjector() {
        // Fills viewModelFactory and resources through the HomeFragmentModule subcomponent.
        BBTApplication.getInstance().getComponent().plus(new HomeFragmentModule()).inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    private View createWebView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        final View view = inflater.inflate(getLayout(), container, false);
        webView = view.findViewById(R.id.offer_webview);

        // Returning false after the request lets the web view still handle the touch itself.
        webView.setOnTouchListener((View view1, MotionEvent motionEvent) -> {
            // workaround to prevent parent from capturing gestures
            view1.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());

        // This plain client is replaced by OfferWebViewClient in setUpOffer.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // With the wide viewport, the page is laid out at its own declared width and first shown
        // zoomed out to fit the screen; pinch zoom works without on-screen zoom buttons.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        return view;
    }

    /**
     * Injects the hero.css asset as a style element into the loaded HTML page.
     */
    final void injectHeroCss() {
        // Sizes the buffer from available() and fills it with a single read. Base64 with NO_WRAP
        // keeps the CSS on one line inside the JavaScript string literal, and window.atob decodes
        // it in the page. Any failure is printed and nothing is injected.
        try {
            InputStream inputStream = resources.getAssets().open("hero.css");
            byte[] buffer = new byte[inputStream.available()];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            // A javascript: URL runs against whatever page is currently loaded, appending the
            // style element to that page's head.
            uaOffersWebview.loadUrl("javascript:(function() {"
                    + "var parent = document.getElementsByTagName('head').item(0);" + "var style = document.createElement('style');"
                    + "style.type = 'text/css';" + "style.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(style)"
                    + "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeAttractionMessageId() {
        // Removing earlier observers first keeps a repeated onViewCreated from stacking observers
        // that would notify the listener twice.
        attractionViewModel.getAttractionMessageId().removeObservers(this);
        // The emitted value itself is ignored; each emission only triggers passing the stored url.
        attractionViewModel.getAttractionMessageId().observe(this, message -> {
            if (offerType.equalsIgnoreCase("post tour")) {
                postTourListener.onOfferClicked(url);
            } else if (offerType.equalsIgnoreCase("attraction detail")) {
                attractionListener.onOfferClicked(url);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpOffer() {
        RichPushMessage message;
        // Picks the message source by offer type; any other type leaves message null.
        if (offerType.equalsIgnoreCase("attraction detail")) {
            message = attractionViewModel.getSpecialOffer();
        } else if (offerType.equalsIgnoreCase("post tour")) {
            message = postTourViewModel.getSpecialOffer();
        }

        else {
            message = null;
        }

        // url stays "" when there are no extras or the extras hold no "url".
        if (message.getExtras() != null && message.getExtras().get("url") != null) {
            url = Objects.requireNonNull(message.getExtras().get("url")).toString();
            Timber.i("URL is: " + url);
        }

        // Gives the client a reference to this fragment before the message starts loading.
        webView.setWebViewClient(new OfferWebViewClient(this));
        webView.loadRichPushMessage(message);
    }
}
