/*
 * Hosts a two-tab TabHost for the route and explore views. Each tab's Route or Explore fragment is
 * placed into its tab's content container the first time that tab is shown, registered under the
 * tab tag. setupTabs runs from onCreateView, and on recreation it reuses fragments the
 * FragmentManager already holds under those tags. onActivityCreated, onResume and onTabChanged all
 * rely on the tab host and both fragments it sets up. Tab changes and resume tell each fragment
 * whether it is active and have both redraw their lists.
 */
package com.pridador.bbt.route;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.pridador.bbt.BaseFragment;
import com.pridador.bbt.R;

/** The class that contains the tab views/fragments for the explore
 * and route views
 */
public class TourTabs extends BaseFragment implements TabHost.OnTabChangeListener {
    public static final String TAG = TourTabs.class.getSimpleName();

    /**
     * These strings serve both as tab spec ids and as fragment tags in the FragmentManager.
     */
    public static final String TAB_EXPLORE = "EXPLORE";
    public static final String TAB_ROUTE = "ROUTE";

    private TabHost mTabHost;
    private Explore exploreTab;
    private Route routeTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.tour_tabs, null);
        mTabHost = (TabHost) mRoot.findViewById(android.R.id.tabhost);
        setupTabs();
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /* Keep this fragment instance across configuration changes */
        setRetainInstance(true);

        // A missing tour_id is logged and the host activity is finished.
        int tourId = getActivity().getIntent().getIntExtra("tour_id", -1);
        if (tourId == -1) {
            Log.e(TAG, "Tour ID was not supplied");
            getActivity().finish();
        }

        mTabHost.setOnTabChangedListener(this);
        // updateTab is called directly so the route fragment is attached without relying on a
        // tab-change callback for the tab already selected.
        mTabHost.setCurrentTab(0);
        updateTab(TAB_ROUTE, R.id.tab_map);
    }

    @Override
    public void onResume() {
        super.onResume();
        routeTab.redrawList();
        exploreTab.redrawList();

        /* Sync the tabs' active state with the currently selected tab */
        if (mTabHost.getCurrentTab() == 0) {
            exploreTab.activeTab(false);
            routeTab.activeTab(true);
        }
        else {
            routeTab.activeTab(false);
            exploreTab.activeTab(true);
        }
    }

    private void setupTabs() {
        mTabHost.setup();
        mTabHost.addTab(newTab(TAB_ROUTE, R.string.tab_route, R.id.tab_map, true));
        mTabHost.addTab(newTab(TAB_EXPLORE, R.string.tab_explore, R.id.tab_explore, true));
        FragmentManager fm = getFragmentManager();
        // Looking up existing fragments by tag reuses a restored Route or Explore instead of
        // creating a second instance.
        Route existingRoute = (Route) fm.findFragmentByTag(TAB_ROUTE);
        Explore existingExplore = (Explore) fm.findFragmentByTag(TAB_EXPLORE);
        routeTab = existingRoute != null ? existingRoute : new Route();
        exploreTab = existingExplore != null ? existingExplore : new Explore();
    }

    private TabHost.TabSpec newTab(String tag, int label, int tabContentId, boolean icon) {
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);

        RelativeLayout tabIndicator = (RelativeLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.tab_indicator, null);
        TextView title = (TextView) tabIndicator.findViewById(R.id.title);

        if (tag.equals(TAB_EXPLORE)) {
            title.setText(getResources().getString(R.string.tab_explore));
            ((ImageView) tabIndicator.findViewById(R.id.icon)).setImageResource(R.drawable.tab_explore);
        }

        if (tag.equals(TAB_ROUTE)) {
            title.setText(getResources().getString(R.string.tab_route));
            // A 5 dp bottom margin for the route icon, converted by applyDimension and truncated;
            // at density 2 that is 10 px.
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity()
                    .getResources()
                    .getDisplayMetrics());
            ImageView iv = ((ImageView) tabIndicator.findViewById(R.id.icon));
            iv.setImageResource(R.drawable.tab_route);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            lp.setMargins(0, 0, 0, marginPx);
            iv.setLayoutParams(lp);
        }

        tabSpec.setIndicator(tabIndicator);
        tabSpec.setContent(tabContentId);
        // These tab widget settings are repeated on each call, so the last call leaves them in
        // place.
        mTabHost.getTabWidget().setBackgroundColor(0x00000000);
        mTabHost.getTabWidget().setStripEnabled(false);
        return tabSpec;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The old tab is deactivated before the new fragment is attached and activated.
        if (tabId.equals(TAB_ROUTE)) {
            exploreTab.activeTab(false);
            updateTab(TAB_ROUTE, R.id.tab_map);
            routeTab.activeTab(true);
        }
        if (tabId.equals(TAB_EXPLORE)) {
            routeTab.activeTab(false);
            updateTab(TAB_EXPLORE, R.id.tab_explore);
            exploreTab.activeTab(true);
        }
        // Both lists are redrawn after any tab change, whichever tab was picked.
        exploreTab.redrawList();
        routeTab.redrawList();
    }

    private void updateTab(String tabId, int placeholder) {
        FragmentManager fm = getFragmentManager();
        // A transaction is committed only while no fragment is registered under the tag, so later
        // visits reuse the existing one; replace swaps out whatever occupies the placeholder
        // container.
        if (fm.findFragmentByTag(tabId) == null) {
            if (tabId.equals(TAB_ROUTE)) {
                fm.beginTransaction().replace(placeholder, routeTab, tabId).commit();
            }
            if (tabId.equals(TAB_EXPLORE)) {
                fm.beginTransaction().replace(placeholder, exploreTab, tabId).commit();
            }
        }
    }
}
