/*
 * Shows the explore map for the user's current tour city. onCreate reads the city from the onboard
 * store, sends a tracking event, binds the toolbar and then adds or reuses the map fragment. The
 * static getIntent overloads build the launching intent with a hub or attraction database id under
 * "hud.id" or "attraction.id", or with a LocationBundle holding an origin and destination.
 * showMapFragment copies either id into the fragment's arguments. The map fragment also acts as
 * the BackButtonVerifier that decides whether a back press may leave the screen, and the toolbar
 * menu can switch to the attraction list.
 */
package com.pridador.bbt.explore;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.attractions.AttractionActivity;
import com.pridador.bbt.common.base.support.BaseActivity;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.explore.map.ExploreMapFragment;
import com.pridador.bbt.explore.map.LocationBundle;
import com.pridador.bbt.explore.vm.NearestAttractionViewModel;
import com.pridador.bbt.hub.HubDistance;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Hosts the explore map fragment for the current tour.
 */

public class ExploreMapActivity extends BaseActivity {

  @Inject ViewModelFactory viewModelFactory;

  @Inject OnboardDao onboardDao;

  @Inject TrackingHelper trackingHelper;

  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Set once in onCreate and may be null, so every use below checks it first.
   */
  private ICity city;

  private Unbinder unbinder;
  /**
   * Points at the shown map fragment from showMapFragment until onDestroy clears it; while it is
   * null, back presses are ignored.
   */
  private BackButtonVerifier backButtonVerifier;

  private void showMapFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Looking the fragment up by its class-name tag reuses an instance the fragment manager
    // already holds instead of adding a second one.
    Fragment fragment =
            getSupportFragmentManager()
                    .findFragmentByTag(ExploreMapFragment.class.getSimpleName());
    if (fragment == null) {
      try {
        // Reflective creation can throw the two checked exceptions caught below; they are rethrown
        // unchecked so a failed map creation is not silently ignored.
        fragment = ExploreMapFragment.class.newInstance();
        Intent intent = getIntent();
        // Arguments are only set on a newly created fragment; a reused fragment keeps the
        // arguments it was created with.
        if (intent.hasExtra("hud.id")) {
          Bundle bundle = new Bundle();
          long hubId = intent.getLongExtra("hud.id", -1);
          bundle.putLong("hud.id", hubId);
          fragment.setArguments(bundle);
        }
        if (intent.hasExtra("attraction.id")) {
          Bundle bundle = new Bundle();
          long attrId = intent.getLongExtra("attraction.id", -1);
          bundle.putLong("attraction.id", attrId);
          fragment.setArguments(bundle);
        }
        // The assignment compiles because ExploreMapFragment implements BackButtonVerifier. Both
        // branches set it so that back handling follows whichever instance is shown.
        backButtonVerifier = (ExploreMapFragment)fragment;
      } catch (InstantiationException | IllegalAccessException e) {
        throw new RuntimeException("Map not created", e);
      }
    } else {
      backButtonVerifier = (ExploreMapFragment)fragment;

    }
    // replace uses the same tag that the lookup above searches for, which keeps reuse working on
    // the next call.
    transaction.replace(R.id.fgContainer, fragment, ExploreMapFragment.class.getSimpleName());
    transaction.commit();
  }

  /** Sends a tracking event and opens the attractions list view */
  private void openAttractionList() {
    // Send open attraction list view event
    if (city != null) {
      trackingHelper.sendTourExploreEvent(city.getCityId(), "explore_view_list");
    }
    Intent intent = new Intent(this, AttractionActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("selected_index", 1);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing instance of this
   * screen in the task. Every other overload starts from this intent.
   */
  public static Intent getIntent(Activity activity) {
    Intent intent = new Intent(activity, ExploreMapActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  /**
   * Builds an intent with the user's location as origin and the hub as destination.
   *
   * @param hubDistance holds the user's location and the hub
   * @return the intent to start the explore map activity with the hub as destination.
   */
  public static Intent getIntent(Activity activity, HubDistance hubDistance) {
    // The hub's coordinates become the destination LatLng and the user's location becomes the
    // origin. The origin/destination overload then puts both into the intent.
    LocationBundle bundle = new LocationBundle();
    IHub hub = hubDistance.getHub();
    return getIntent(
            activity,
            hubDistance.getMyLocation(),
            bundle.getLatLng(hub.getLatitude(), hub.getLongitude()));
  }

  public static Intent getIntent(Activity activity, IHub hub) {
    Intent intent = getIntent(activity);
    // The key must match the "hud.id" that showMapFragment reads.
    intent.putExtra("hud.id", hub.getDbId());
    return intent;
  }

  public static Intent getIntent(Activity activity, IAttraction attraction) {
    Intent intent = getIntent(activity);
    intent.putExtra("attraction.id", attraction.getDbId());
    return intent;
  }

  public static Intent getIntent(Activity activity, LatLng origin, LatLng dest) {
    Intent intent = getIntent(activity);
    LocationBundle bundle = new LocationBundle();
    bundle.setMyLocation(origin);
    bundle.setDestination(dest);
    bundle.addTo(intent);
    return intent;
  }

  @Override
  protected int getLayout() {
    return R.layout.base_toolbar_container;
  }

  /**
   * Must run after ButterKnife.bind, which fills toolbar, and after city is loaded, since the
   * title comes from it. Without a city the title is left unchanged.
   */
  protected void initToolbar() {
    setSupportActionBar(toolbar);
    // Get and configure a support action bar with up navigation
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    if (city != null) {
      setTitle(city.getName());
    }
  }

  /**
   * Network is available so close the connectivity dismiss network snackbar.
   */
  @Override
  public void networkAvailable() {
    super.networkAvailable();
    ourSnackBar.hideSimpleConnectivitySnackBar();
  }

  /**
   * Show the connectivity dismiss network snackbar.
   */
  @Override
  public void networkUnavailable() {
    super.networkUnavailable();
    ourSnackBar.showConnectivityDismissSnackbar(this);
  }

  /**
   * Goes back only when the map fragment allows it.
   */
  @Override
  public void onBackPressed() {
    // With no verifier, as after onDestroy, the press is swallowed just as when the fragment
    // refuses it, and the activity stays open.
    if (backButtonVerifier != null) {
      if(backButtonVerifier.canIHandleBackButton()) {
        super.onBackPressed();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayout());
    // Obtain the city of the user's current tour
    city = onboardDao.getData().map(OnboardData::getCity).blockingGet();
    if (city != null) {
      // Send open map view event
      trackingHelper.sendTourExploreEvent(city.getCityId(), "explore_view_map");
    }
    // Binding must follow setContentView so the toolbar exists, and must come before initToolbar,
    // which uses it. showMapFragment runs last because it needs the fgContainer view from the
    // layout.
    unbinder = ButterKnife.bind(this);
    initToolbar();
    showMapFragment();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_explore, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    backButtonVerifier=null;
    // Unbinding nulls the toolbar reference. A second unbind on the same binding throws
    // IllegalStateException.
    unbinder.unbind();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Home finishes the activity directly rather than through onBackPressed, so the fragment's
    // back check is not consulted here.
    switch (id) {
      case android.R.id.home:
        finish();
        break;
      case R.id.action_attraction_switch:
        openAttractionList();
        break;
    }
    super.onOptionsItemSelected(item);
    return false;
  }

  @Override
  protected void setInjector() {
    // Injects dependencies and obtains the view model
    BBTApplication.getInstance().getComponent().inject(this);
    NearestAttractionViewModel nearestAttractionViewModel =
            ViewModelProviders.of(Objects.requireNonNull(this), viewModelFactory)
                    .get(NearestAttractionViewModel.class);
  }
}
