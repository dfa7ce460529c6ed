/*
 * Shows a tabbed screen of attraction sections, pairing a ViewPager with a TabLayout whose tab
 * icons switch between a selected and an unselected set. Static show methods start the screen with
 * a tab index in the launch intent. onCreate loads the icon arrays from the view model, reads that
 * index, and only then builds the pager and tabs, so both are ready before any tab icon is set.
 * Network callbacks show or hide a connectivity snackbar, and each resume sends a screen view
 * event.
 */
package com.pridador.bbt.attractions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.databinding.ActivityAttractionBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import javax.inject.Inject;

public class AttractionActivity extends BaseActivity {

  @Inject
  ViewModelFactory viewModelFactory;
  @Inject
  TrackingHelper trackingHelper;
  private SectionsPagerAdapter sectionsPagerAdapter;
  private ActivityAttractionBinding binding;
  private int[] selectedIcons;
  private int[] unselectedIcons;
  /**
   * Tab to open. It stays 0 when the launch intent has no extras, and it must be a valid position
   * in both icon arrays and in the tab list.
   */
  private int selectedIndex = 0; // default state

  /**
   * Reads the index of the tab to open from the launch intent.
   */
  private void readSelectedIndex() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // getInt returns 0 when the key is absent, so a bundle without this extra also opens the
      // first tab.
      selectedIndex = extras.getInt("selected_index");
    }
  }

  private void loadTabIcons() {
    // The view model comes from the injected factory, so viewModelFactory must already be injected
    // when onCreate calls this.
    AttractionViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(
        AttractionViewModel.class);
    selectedIcons = viewModel.getSelectedIcons();
    unselectedIcons = viewModel.getUnselectedIcons();
  }

  private static void launchAttractionActivity(Context context, int selectedIndex) {
    // CLEAR_TOP closes any activities above an instance of this screen that is already in the
    // task, instead of stacking a new copy on top of them.
    context.startActivity(new Intent(context, AttractionActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("selected_index", selectedIndex));
  }

  public static void showAttractions(Context context) {
    // The other entry points use indexes 2, 3 and 4. Index 4 needs at least five tabs, or
    // requireNonNull in initViewPager throws.
    launchAttractionActivity(context, 1);
  }

  public static void showDining(Context context) {
    launchAttractionActivity(context, 2);
  }

  public static void showLandmarks(Context context) {
    launchAttractionActivity(context, 3);
  }

  public static void showShopping(Context context) {
    launchAttractionActivity(context, 4);
  }

  /**
   * Makes the toolbar the action bar and shows the up arrow, whose press reaches
   * onOptionsItemSelected as android.R.id.home.
   */
  protected void initToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
    }
  }

  public void initViewPager() {
    sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

    binding.attractionListSectionsViewpager.setAdapter(sectionsPagerAdapter);
    binding.attractionListSectionsViewpager.setCurrentItem(selectedIndex);

    // The starting tab gets its unselected icon first. The loop below replaces it with the
    // selected icon and selects the tab.
    Objects.requireNonNull(binding.tabs.getTabAt(selectedIndex))
        .setIcon(unselectedIcons[selectedIndex]);


    // Each tab change swaps icons by position, which indexes straight into the icon arrays, so
    // each array needs one entry per tab.
    binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(selectedIcons[tab.getPosition()]);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        tab.setIcon(unselectedIcons[tab.getPosition()]);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    // Sets every tab's icon to match selectedIndex and selects that tab, so the tabs start on the
    // same section as the pager set above.
    for (int i = 0; i < binding.tabs.getTabCount(); i++) {
      if (i == selectedIndex) {
        Objects.requireNonNull(binding.tabs.getTabAt(selectedIndex))
            .setIcon(selectedIcons[selectedIndex]);
        Objects.requireNonNull(binding.tabs.getTabAt(selectedIndex)).select();
      } else {
        Objects.requireNonNull(binding.tabs.getTabAt(i))
            .setIcon(unselectedIcons[i]);
      }
    }
    // These two listeners keep pager and tabs in step both ways: a swipe moves the tab indicator,
    // and a tab tap moves the pager.
    binding.attractionListSectionsViewpager.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
    binding.tabs.addOnTabSelectedListener(
        new TabLayout.ViewPagerOnTabSelectedListener(binding.attractionListSectionsViewpager));
  }

  /**
   * Called when we have a network connection i.e. internet
   */
  @Override
  public void networkAvailable() {
    super.networkAvailable();
    ourSnackBar.hideSimpleConnectivitySnackBar();
  }

  /**
   * Called when we have no network connection i.e. WiFi and/or data.
   */
  @Override
  public void networkUnavailable() {
    super.networkUnavailable();
    ourSnackBar.showConnectivityDismissSnackbar(this);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAttractionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    loadTabIcons();
    readSelectedIndex();
    initViewPager();
    initToolbar(binding.toolbar);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Detaching the adapter and clearing the pager's child views stops the pager from holding on
    // to the adapter and its pages.
    sectionsPagerAdapter = null;
    binding.attractionListSectionsViewpager.setAdapter(null);
    binding.attractionListSectionsViewpager.removeAllViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The up arrow only finishes this screen, which returns to whatever started it.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to this screen logs another view.
    trackingHelper.sendScreenViewEvent("view_attractions");
  }

  @Override
  protected void setInjector() {
    // Sets the @Inject fields from the application component. loadTabIcons and onResume read those
    // fields.
    BBTApplication.getInstance().getComponent().inject(this);
  }

}
