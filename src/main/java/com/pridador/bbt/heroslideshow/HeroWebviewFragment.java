/*
 * Shows one page of the hero slideshow as a web view whose content comes from the activity-scoped
 * HomeViewModel. onCreateView reads the section number, finds the hosting HomeFragment, and links
 * the inflated HeroWebview back to this fragment. For positive section numbers it also configures
 * the web view and starts observing the hero bundle LiveData with a HeroBundleObserver given this
 * fragment and the view. Over-scrolls in the web view reach setViewPager, which passes the flag to
 * HomeFragment. loadCss pushes the hero.css asset into whatever page the bound web view is
 * showing.
 */
package com.pridador.bbt.heroslideshow;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.home.HomeFragment;
import com.pridador.bbt.home.HomeViewModel;
import com.pridador.bbt.home.di.HomeFragmentModule;
import com.pridador.bbt.util.URLValidityChecker;
import com.urbanairship.widget.UAWebView;

import java.io.InputStream;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class HeroWebviewFragment extends BaseFragment {
    /**
     * Read from the section_number argument. Values of zero or less leave the web view
     * unconfigured and unobserved.
     */
    int sectionNumber;

    @Inject
    ViewModelFactory viewModelFactory;
    @BindView(R.id.hero_image_webview)
    UAWebView uaImageWebview;

    @Inject
    Resources res;

    @Inject
    URLValidityChecker urlValidityChecker;

    HomeViewModel homeViewModel;
    private HomeFragment homeFragment;

    /**
     * The section number is stored in the arguments Bundle, so it survives fragment recreation.
     * onCreateView reads it back under the same key.
     */
    public static HeroWebviewFragment newInstance(int sectionNumber) {
        HeroWebviewFragment heroWebviewFragment = new HeroWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", sectionNumber);
        heroWebviewFragment.setArguments(bundle);

        return heroWebviewFragment;
    }

    @Override
    protected void observeViewModel() {
        // Scoped to the activity, so this fragment shares one HomeViewModel instance with the
        // other fragments of the same activity.
        homeViewModel =
                ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                        .get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without arguments, sectionNumber stays 0, and the web view setup below is skipped.
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number");
        }
        // A HomeFragment is kept only if it is the fragment in the activity's home container. Any
        // other fragment leaves homeFragment null.
        Fragment fragment = Objects.requireNonNull(getActivity()).getSupportFragmentManager().findFragmentById(
                R.id.activity_home_fragment_container);
        if (fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }

        View rootView = inflater.inflate(getLayout(), container, false);
        HeroWebview webView = rootView.findViewById(R.id.hero_image_webview);
        // Gives the web view a path back to this fragment for its over-scroll callback.
        webView.setFragment(this);

        if (sectionNumber > 0) {
            final WebSettings webSettings = webView.getSettings();
            // Installing plain clients keeps link navigation inside this web view instead of
            // handing URLs to another app.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webSettings.setJavaScriptEnabled(true);
            webView.setScrollContainer(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            // Wide viewport together with overview mode scales the page out to fit the view's
            // width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // Observation starts only after every setting is applied, so content from the LiveData
            // loads into a fully configured view.
            observeHeroBundle(webView);
        }

        return rootView;
    }

    @Override
    protected int getLayout() {
        return R.layout.web_view_hero_image;
    }

    @Override
    public void setInjector() {
        Timber.d("Injecting HomeFragmentComponenet");
        // Builds a child component with HomeFragmentModule from the application component, then
        // injects this fragment's fields.
        BBTApplication.getInstance()
                .getComponent()
                .plus(new HomeFragmentModule())
                .inject(this);
    }

    /**
     * Relies on homeFragment having been found in onCreateView.
     */
    public void setViewPager(boolean enable) {
        this.homeFragment.setViewPagerStatus(enable);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void observeHeroBundle(HeroWebview webView) {
        // The observer is tied to this fragment's view lifecycle.
        homeViewModel.getHomeUABundleLiveData().observe(getViewLifecycleOwner(), new HeroBundleObserver(this, webView));
    }

    // Injects the bundled hero.css asset into the loaded page as a <style> element.
    final void loadCss() {

        // The buffer is sized from available() and filled by a single read call.
        try {
            InputStream cssStream = res.getAssets().open("hero.css");
            int size = cssStream.available();
            byte[] buffer = new byte[size];

            cssStream.read(buffer);
            cssStream.close();

            // NO_WRAP produces a single-line string that fits inside the JavaScript string
            // literal, and window.atob decodes it again in the page.
            String encodedCss = Base64.encodeToString(buffer, Base64.NO_WRAP);

            // Runs the script in the bound uaImageWebview, which appends the style element to the
            // page's head.
            uaImageWebview.loadUrl(
                    "javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);"
                            + "var style = document.createElement('style');" + "style.type = 'text/css';"
                            + "style.innerHTML = window.atob('" + encodedCss + "');"
                            + "parent.appendChild(style)" + "})()");
        } catch (Exception e) {
            // Any failure, from opening the asset to loading the script, is only printed, and the
            // page keeps its existing styling.
            e.printStackTrace();
        }
    }
}
