/*
 * Shows one tab per route, each paired with a pager page that holds a RouteListFragment for that
 * route id. onAttach takes the activity-scoped RouteAttractionViewModel, and onCreateView builds
 * the pager and tab strip and links them both ways. onViewCreated reads the optional color
 * argument, asks for the last location when location is enabled, and always requests attractions
 * with a null location. Each successful result calls setupTabs, which builds the tabs only while
 * none exist. It fills routeIds, which SectionsPagerAdapter reads for its count and pages, and
 * preselects the tab whose route color matches the argument.
 */
package com.pridador.bbt.routes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.viewholder.RouteAttractionMap;
import com.pridador.bbt.routes.viewholder.RouteAttractionViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Fragment for displaying the routes.
 */
public class RoutesFragment extends BaseFragment {

  @Inject
  BitMapTools bitMapTools;

  @Inject
  RouteHelper routeHelper;

  @Inject
  LocationHelper locationHelper;

  @Inject
  ViewModelFactory viewModelFactory;

  @Inject
  TrackingHelper trackingHelper;

  /**
   * Supplies the onboarding city whose route summaries become the tabs.
   */
  @Inject
  OnboardDao onboardDao;

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private SectionsPagerAdapter sectionsPagerAdapter;
  /**
   * Route ids in tab order, shared with SectionsPagerAdapter; it must be filled before the adapter
   * is set on the pager, because getCount and getItem read it.
   */
  private List<Integer> routeIds = new ArrayList<>();

  /**
   * Color string from the arguments, compared to each route's color to choose the first tab; when
   * null, tab 0 stays selected.
   */
  private String extraColor;
  private RouteAttractionViewModel routeAttractionViewModel;

  /**
   * A bundle is attached only for a non-null color, so with null getArguments() stays null and
   * onViewCreated leaves extraColor null.
   */
  public static Fragment getInstance(@Nullable String extraColor) {
    Fragment routesFragment = new RoutesFragment();
    if (extraColor != null) {
      Bundle bundle = new Bundle();
      bundle.putString("arg_extra_color", extraColor);
      routesFragment.setArguments(bundle);
    }

    return routesFragment;
  }

  public RoutesFragment() {
    // Required empty public constructor
  }

  /**
   * Set tab view around circular button.
   * @param routeSummary Route summary data.
   * @param isSelected If tab is selected.
   * @return Tab view.
   */
  private View createTabView(final RouteSummary routeSummary, boolean isSelected) {
    // Inflated without a parent because setCustomView in setupTabs places it inside the tab.
    View tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_route_tab, null);

    MaterialButton materialButton = tabView.findViewById(R.id.mb_route);
    materialButton.setText(getResources().getString(R.string.route, routeSummary.getRouteName()));
    materialButton.setSelected(isSelected);
    // ColorStateList uses the first state set that matches, so selected comes first; a selected
    // button gets a route-colored fill and white text, an unselected one a white fill and
    // route-colored text.
    int[][] states = {{android.R.attr.state_selected}, {-android.R.attr.state_selected}};
    int[] selectedColors = {
      routeSummary.getColor(),
      ContextCompat.getColor(materialButton.getContext(), R.color.white),
    };
    int[] colors = {
      ContextCompat.getColor(materialButton.getContext(), R.color.white),
      routeSummary.getColor(),
    };
    ColorStateList colorStateList = new ColorStateList(states, selectedColors);
    ColorStateList textColorStateList = new ColorStateList(states, colors);

    // The same color is given for both states, so the outline shows the route color whether or not
    // the tab is selected.
    ColorStateList strokeColorStateList =
      new ColorStateList(
        states,
        new int[]{
          routeSummary.getColor(),
          routeSummary.getColor()
        }
      );
    materialButton.setRippleColor(colorStateList);
    materialButton.setBackgroundTintList(colorStateList);
    materialButton.setStrokeColor(strokeColorStateList);
    materialButton.setTextColor(textColorStateList);
    return tabView;
  }

  /**
   * Handles the result of loading the route attractions.
   */
  private void onAttractionsLoaded(RouteAttractionMap routeAttractionsResult) {

    // A null result is ignored, and an error is only logged, so tabs stay as they were.
    if (routeAttractionsResult != null) {
      if (routeAttractionsResult.hasAnError()) {
        Throwable throwable = routeAttractionsResult.getError();
        Timber.d(
          throwable,
          "Route Attraction error %s", throwable.getMessage()
        );
      } else {
        // The map's size is only logged; the tabs come from the route summaries in setupTabs, not
        // from this map.
        Map routeAttractionDataMap = (Map) routeAttractionsResult.getData();

        Timber.d("Number of route %d",
          routeAttractionDataMap.keySet().size()
        );
        setupTabs();
      }
    }
  }

  private void onLocationUpdated(Location location) {
    Timber.d("Location update");
    // Starts a second fetch with the real location; its result reaches setupTabs, which by then
    // only notifies the adapter because tabs already exist.
    loadNearbyAttractions(location);

  }

  /**
   * Set up the tabs with colors per route.
   */
  private void setupTabs() {
    // Tabs are built only while the strip is empty, so the null-location load and the later
    // location load do not duplicate tabs.
    if (tabLayout.getTabCount() == 0) {
      // Takes the first emitted onboard city and blocks the calling thread until it arrives; an
      // error becomes an empty stream, so blockingFirst yields null and getRouteSummaries receives
      // a null city.
      ICity city = onboardDao.getData()
        .map(OnboardData::getCity)
        .onErrorResumeNext(Observable.empty())
        .blockingFirst(null);
      List<RouteSummary> routeSummaryList = routeHelper.getRouteSummaries(city);
      // Sorting happens before the ids are copied, so the tab order and the page order match.
      routeAttractionViewModel.sortRoutes(routeSummaryList);
      routeIds.clear();
      for (RouteSummary routeSummary : routeSummaryList) {
        routeIds.add(routeSummary.getRouteId());
      }
      int selectedTab = 0;
      int index = 0;
      for (RouteSummary routeSummary : routeSummaryList) {
        tabLayout.addTab(tabLayout.newTab());
        // Tabs start empty and one is added per loop, so index points at the tab just added.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
          // The color tag is what onTabSelected checks before marking a tab's view selected.
          tab.setTag(routeSummary.getColor());
        }
        if (extraColor != null) {
          // Color.parseColor throws IllegalArgumentException on text it cannot parse; for example
          // "#FF0000" yields 0xFFFF0000 and selects the route whose getColor returns that value,
          // and if several match, the last one wins.
          if (tab != null && Color.parseColor(extraColor) == routeSummary.getColor()) {
            selectedTab = tab.getPosition();
          }
        }
        if (tab != null) {
          tab.setCustomView(
            createTabView(
              routeSummary,
              selectedTab == tab.getPosition()
            )
          );
        }
        index++;
      }
      // The adapter is attached only after routeIds is complete; setCurrentItem then moves the
      // pager, and the page listener moves the tab selection with it.
      viewPager.setAdapter(sectionsPagerAdapter);
      viewPager.setCurrentItem(selectedTab);
    }
    // Runs on every successful result so the pager reads getCount again.
    sectionsPagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    // Scoped to the activity, so fragments of the same activity that use the same factory share
    // this instance; it must exist before onViewCreated starts loading.
    routeAttractionViewModel = ViewModelProviders
      .of(requireActivity(), viewModelFactory)
      .get(RouteAttractionViewModel.class);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_routes, container, false);
    sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
    if (rootView != null) {
      viewPager = rootView.findViewById(R.id.routes_tab_container);
      // consumeTouchEvent always returns true, so every touch delivered to the root view is
      // reported as handled.
      viewPager.getRootView().setOnTouchListener((view, motionEvent) -> RoutesFragment.consumeTouchEvent(view, motionEvent));
      tabLayout = rootView.findViewById(R.id.routes_tabs);
      tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Only tabs carrying a color tag, that is those built in setupTabs, get their view
            // marked selected.
            if (tab.getTag() != null) {
              tab.view.setSelected(true);
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
          }
        }
      );
      // Together with the listener below, swiping the pager updates the tab strip and tapping a
      // tab moves the pager.
      TabLayout.TabLayoutOnPageChangeListener pageChangeListener =
        new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
      viewPager.addOnPageChangeListener(pageChangeListener);
      TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener =
        new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
      tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    return rootView;
  }

  @Override
  public void setInjector() {
    // Fills the @Inject fields through the application component; viewModelFactory must be set
    // before onAttach uses it.
    BBTApplication.getInstance().getComponent().inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // extraColor is read before any load starts, so setupTabs sees it on the first result.
    if (getArguments() != null) {
      Bundle bundle = this.getArguments();
      extraColor = bundle.getString("arg_extra_color");
    }
    // With location on, the last location starts a second load; with it off, an error snackbar is
    // shown; in both cases the null-location load below still runs, so tabs appear without a
    // location.
    if (locationHelper.isLocationEnabled()) {
      locationHelper.getLastLocation(
        this::onLocationUpdated
      );
    } else {
      ourSnackBar.showError(
        this,
        R.string.error_location_systems_off,
        R.drawable.white_man_icon
      );
    }
    loadNearbyAttractions(null);
  }

  /**
   * Ignores its arguments and always consumes the event.
   */
  private static boolean consumeTouchEvent(View view, MotionEvent m) {
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Load attractions closest to current location and filtered for
   * route tours.
   * */
  private void loadNearbyAttractions(Location location) {
    // Results are tied to the view lifecycle owner, so this may only run once the view exists,
    // from onViewCreated onward.
    routeAttractionViewModel.fetchNearestAttractions(location, getViewLifecycleOwner(), routeAttractionsResult -> this.onAttractionsLoaded(routeAttractionsResult));
  }

  /**
   * An inner class, so it reads the fragment's current routeIds; positions run from 0 to
   * routeIds.size() - 1.
   */
  public class SectionsPagerAdapter extends FragmentPagerAdapter {

    SectionsPagerAdapter(final FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
      // position indexes routeIds directly, so page n shows the route of tab n.
      Timber.d("Route id %d for fragment at posiiton %d", routeIds.get(position), position);
      return RouteListFragment.newInstance(routeIds.get(position));
    }

    @Override
    public int getCount() {
      return routeIds.size();
    }
  }
}
