/*
 * Binds the home screen layout, whose NestedScrollView root holds buttons, lists, a hero pager
 * with a page indicator, several LinearLayout sections and four included sections. bind walks the
 * ids in a fixed order and stores plain views directly. Each included section is first found as a
 * View and then wrapped by its own binding class, so callers reach its contents through that
 * nested binding. Any missing id stops the walk and throws a NullPointerException naming it,
 * discarding what was already found; rootScrollView is the root itself rather than a looked-up
 * child.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.heroslideshow.HeroViewpager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAttractions;

  @NonNull
  public final Button btnDining;

  @NonNull
  public final Button btnLandmarks;

  @NonNull
  public final Button btnShopping;

  /**
   * Holds the nested binding built from the view with id buttons, not that view itself.
   */
  @NonNull
  public final MenuButtonsBinding buttons;

  @NonNull
  public final NearestBusLocatorBinding containerNearestBusLocator;

  @NonNull
  public final UaServiceDisruptionBannerBinding containerServiceDisruption;

  @NonNull
  public final RecyclerView fragmentHomeNearYouAttractionsList;

  @NonNull
  public final RecyclerView fragmentHomeRecommendedAttractionsList;

  @NonNull
  public final FrameLayout heroSlider;

  @NonNull
  public final HeroViewpager heroViewpager;

  @NonNull
  public final ItemTicketBinding hohoTicket;

  @NonNull
  public final LinearLayout indicatorUpcomingTours;

  @NonNull
  public final LinearLayout llAttractionButtonsContainer;

  @NonNull
  public final LinearLayout nearYouIndicator;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * This is the same object as rootView, stored under a second name; both come from the cast in
   * bind.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAttractions,
      @NonNull Button btnDining, @NonNull Button btnLandmarks, @NonNull Button btnShopping,
      @NonNull MenuButtonsBinding buttons,
      @NonNull NearestBusLocatorBinding containerNearestBusLocator,
      @NonNull UaServiceDisruptionBannerBinding containerServiceDisruption,
      @NonNull RecyclerView fragmentHomeNearYouAttractionsList,
      @NonNull RecyclerView fragmentHomeRecommendedAttractionsList,
      @NonNull FrameLayout heroSlider, @NonNull HeroViewpager heroViewpager,
      @NonNull ItemTicketBinding hohoTicket, @NonNull LinearLayout indicatorUpcomingTours,
      @NonNull LinearLayout llAttractionButtonsContainer, @NonNull LinearLayout nearYouIndicator,
      @NonNull TabLayout pageIndicator, @NonNull NestedScrollView rootScrollView) {
    this.rootView = rootView;
    this.btnAttractions = btnAttractions;
    this.btnDining = btnDining;
    this.btnLandmarks = btnLandmarks;
    this.btnShopping = btnShopping;
    this.buttons = buttons;
    this.containerNearestBusLocator = containerNearestBusLocator;
    this.containerServiceDisruption = containerServiceDisruption;
    this.fragmentHomeNearYouAttractionsList = fragmentHomeNearYouAttractionsList;
    this.fragmentHomeRecommendedAttractionsList = fragmentHomeRecommendedAttractionsList;
    this.heroSlider = heroSlider;
    this.heroViewpager = heroViewpager;
    this.hohoTicket = hohoTicket;
    this.indicatorUpcomingTours = indicatorUpcomingTours;
    this.llAttractionButtonsContainer = llAttractionButtonsContainer;
    this.nearYouIndicator = nearYouIndicator;
    this.pageIndicator = pageIndicator;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. When attachToParent is true, addView attaches the
    // returned root and needs a non-null parent, while bind always receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.btn_attractions;
      Button btnAttractions = ViewBindings.findChildViewById(rootView, id);
      if (btnAttractions == null) {
        break missingId;
      }

      id = R.id.btn_dining;
      Button btnDining = ViewBindings.findChildViewById(rootView, id);
      if (btnDining == null) {
        break missingId;
      }

      id = R.id.btn_landmarks;
      Button btnLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnLandmarks == null) {
        break missingId;
      }

      id = R.id.btn_shopping;
      Button btnShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The included section's root is found by its id in this layout and handed to the nested
      // bind. The constructor receives the nested binding, not the raw view.
      MenuButtonsBinding binding_buttons = MenuButtonsBinding.bind(buttons);

      id = R.id.container_nearest_bus_locator;
      View containerNearestBusLocator = ViewBindings.findChildViewById(rootView, id);
      if (containerNearestBusLocator == null) {
        break missingId;
      }
      // This follows the same two-step pattern as buttons: the outer id is null-checked first, so
      // the nested bind is never called with null.
      NearestBusLocatorBinding binding_containerNearestBusLocator = NearestBusLocatorBinding.bind(containerNearestBusLocator);

      id = R.id.container_service_disruption;
      View containerServiceDisruption = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceDisruption == null) {
        break missingId;
      }
      UaServiceDisruptionBannerBinding binding_containerServiceDisruption = UaServiceDisruptionBannerBinding.bind(containerServiceDisruption);

      id = R.id.fragment_home_near_you_attractions_list;
      RecyclerView fragmentHomeNearYouAttractionsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeNearYouAttractionsList == null) {
        break missingId;
      }

      id = R.id.fragment_home_recommended_attractions_list;
      RecyclerView fragmentHomeRecommendedAttractionsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecommendedAttractionsList == null) {
        break missingId;
      }

      id = R.id.hero_slider;
      FrameLayout heroSlider = ViewBindings.findChildViewById(rootView, id);
      if (heroSlider == null) {
        break missingId;
      }

      id = R.id.hero_viewpager;
      // HeroViewpager is a project view type, and the generic lookup result is assigned straight
      // to it, so a different class under hero_viewpager fails with ClassCastException.
      HeroViewpager heroViewpager = ViewBindings.findChildViewById(rootView, id);
      if (heroViewpager == null) {
        break missingId;
      }

      id = R.id.hoho_ticket;
      View hohoTicket = ViewBindings.findChildViewById(rootView, id);
      if (hohoTicket == null) {
        break missingId;
      }
      // The hoho_ticket view is wrapped in an ItemTicketBinding, so the field has that binding
      // type even though the id names a single view in this layout.
      ItemTicketBinding binding_hohoTicket = ItemTicketBinding.bind(hohoTicket);

      id = R.id.indicator_upcoming_tours;
      LinearLayout indicatorUpcomingTours = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUpcomingTours == null) {
        break missingId;
      }

      id = R.id.ll_attraction_buttons_container;
      LinearLayout llAttractionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttractionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.near_you_indicator;
      LinearLayout nearYouIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nearYouIndicator == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No lookup is needed because the field is the root. The cast throws ClassCastException if
      // the layout's root is not a NestedScrollView, and it runs only after every child lookup has
      // passed.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the two RecyclerViews or the LinearLayouts, would still compile but assign the wrong views
      // to those fields.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnAttractions, btnDining,
          btnLandmarks, btnShopping, binding_buttons, binding_containerNearestBusLocator,
          binding_containerServiceDisruption, fragmentHomeNearYouAttractionsList,
          fragmentHomeRecommendedAttractionsList, heroSlider, heroViewpager, binding_hohoTicket,
          indicatorUpcomingTours, llAttractionButtonsContainer, nearYouIndicator, pageIndicator,
          rootScrollView);
    }
    // For example, if page_indicator is absent, every earlier lookup and nested bind has run and
    // id equals R.id.page_indicator. The message is then the fixed prefix followed by that
    // resource's full name, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
