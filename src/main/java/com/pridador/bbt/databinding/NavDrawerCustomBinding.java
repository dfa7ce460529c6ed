/*
 * Maps the custom navigation drawer layout onto typed fields: the menu option list, its end
 * guideline, a header image, the about-us area, four menu items and two message indicators.
 * Callers inflate it through either inflate overload or pass an existing root to bind. bind looks
 * up all ten children in a fixed order and builds the holder only when each is found, so every
 * field is non-null for the life of the instance. Otherwise it throws with the resource name of
 * the first absent view.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

/**
 * All references are final and set once, so rebinding after the layout is replaced needs a new
 * instance from bind.
 */
public final class NavDrawerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeNavMenuOptions;

  /**
   * A Guideline is bound like any other view, so removing it from the layout breaks bind just as
   * removing a visible item would.
   */
  @NonNull
  public final Guideline homeNavMenuOptionsEndGuideline;

  @NonNull
  public final ImageView ivNavigationImage;

  @NonNull
  public final LinearLayout navDrawerAboutUs;

  /**
   * The four menu items are frame layouts; any click handling has to be attached to these
   * containers.
   */
  @NonNull
  public final FrameLayout navItemChangeCity;

  @NonNull
  public final FrameLayout navItemContactUs;

  @NonNull
  public final FrameLayout navItemOffersAndInformation;

  @NonNull
  public final FrameLayout navItemTickets;

  /**
   * Both indicator text views are required at bind time, even if the caller keeps them hidden.
   */
  @NonNull
  public final TextView tvContactUsMessageIndicator;

  @NonNull
  public final TextView tvOffersMessageIndicator;

  private NavDrawerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeNavMenuOptions,
      @NonNull Guideline homeNavMenuOptionsEndGuideline, @NonNull ImageView ivNavigationImage,
      @NonNull LinearLayout navDrawerAboutUs, @NonNull FrameLayout navItemChangeCity,
      @NonNull FrameLayout navItemContactUs, @NonNull FrameLayout navItemOffersAndInformation,
      @NonNull FrameLayout navItemTickets, @NonNull TextView tvContactUsMessageIndicator,
      @NonNull TextView tvOffersMessageIndicator) {
    this.rootView = rootView;
    this.homeNavMenuOptions = homeNavMenuOptions;
    this.homeNavMenuOptionsEndGuideline = homeNavMenuOptionsEndGuideline;
    this.ivNavigationImage = ivNavigationImage;
    this.navDrawerAboutUs = navDrawerAboutUs;
    this.navItemChangeCity = navItemChangeCity;
    this.navItemContactUs = navItemContactUs;
    this.navItemOffersAndInformation = navItemOffersAndInformation;
    this.navItemTickets = navItemTickets;
    this.tvContactUsMessageIndicator = tvContactUsMessageIndicator;
    this.tvOffersMessageIndicator = tvOffersMessageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attach set to false, the inflater returns the
    // drawer root itself, which bind needs.
    View root = inflater.inflate(R.layout.nav_drawer_custom, parent, false);
    // When true, the drawer is added before bind runs, so it stays in the parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for reporting: the first id that fails here is the one named in the
      // exception.
      id = R.id.home_nav_menu_options;
      LinearLayout homeNavMenuOptions = ViewBindings.findChildViewById(rootView, id);
      if (homeNavMenuOptions == null) {
        break missingId;
      }

      id = R.id.home_nav_menu_options_end_guideline;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException, not with the missing-view message.
      Guideline homeNavMenuOptionsEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (homeNavMenuOptionsEndGuideline == null) {
        break missingId;
      }

      id = R.id.iv_navigation_image;
      ImageView ivNavigationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationImage == null) {
        break missingId;
      }

      id = R.id.nav_drawer_about_us;
      LinearLayout navDrawerAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerAboutUs == null) {
        break missingId;
      }

      id = R.id.nav_item_change_city;
      FrameLayout navItemChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (navItemChangeCity == null) {
        break missingId;
      }

      id = R.id.nav_item_contact_us;
      FrameLayout navItemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (navItemContactUs == null) {
        break missingId;
      }

      id = R.id.nav_item_offers_and_information;
      FrameLayout navItemOffersAndInformation = ViewBindings.findChildViewById(rootView, id);
      if (navItemOffersAndInformation == null) {
        break missingId;
      }

      id = R.id.nav_item_tickets;
      FrameLayout navItemTickets = ViewBindings.findChildViewById(rootView, id);
      if (navItemTickets == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_message_indicator;
      TextView tvContactUsMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsMessageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_offers_message_indicator;
      TextView tvOffersMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersMessageIndicator == null) {
        break missingId;
      }

      // The drawer root must be a ConstraintLayout. Another root type gets through all ten lookups
      // and then fails on this cast.
      return new NavDrawerCustomBinding((ConstraintLayout) rootView, homeNavMenuOptions,
          homeNavMenuOptionsEndGuideline, ivNavigationImage, navDrawerAboutUs, navItemChangeCity,
          navItemContactUs, navItemOffersAndInformation, navItemTickets, tvContactUsMessageIndicator,
          tvOffersMessageIndicator);
    }
    // Example: if every view up to nav_item_tickets is found but tv_contact_us_message_indicator
    // is not, id holds that indicator's id, and tv_offers_message_indicator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
