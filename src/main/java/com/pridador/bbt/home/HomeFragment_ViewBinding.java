/*
 * Connects HomeFragment's inflated layout to its fields and tap handlers through ButterKnife. The
 * constructor fills a mix of optional and required view fields on the fragment. It attaches
 * debounced click listeners that call the fragment's handler methods and remembers each clicked
 * view locally. unbind() nulls all nineteen fragment fields and removes all ten listeners. A
 * second call throws, so each binding is torn down exactly once. After unbinding, the fragment
 * must not use these fields without a null check.
 */
package com.pridador.bbt.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;
import com.pridador.bbt.heroslideshow.HeroViewpager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind(), which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * This field and the nine after it keep the views given click listeners, so unbind() can detach
   * them.
   */
  private View viewNearestBusLocator;

  private View viewServiceDisruption;

  private View viewAttractions;

  private View viewDining;

  private View viewLandmarks;

  private View viewShopping;

  private View viewRoutes;

  private View viewExplore;

  private View viewTickets;

  private View viewOffers;

  /**
   * There is no window-based constructor here. The caller supplies the root view, usually the
   * fragment's inflated layout, and every id below is searched under it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is missing, so only these five fields may
    // be null while bound. Fragment code reading them must handle null.
    target.staticHeaderImage = Utils.findOptionalViewAsType(source, R.id.home_fragment_static_header_image, "field 'staticHeaderImage'", ViewGroup.class);
    target.heroSlider = Utils.findOptionalViewAsType(source, R.id.home_fragment_dynamic_hero_slider, "field 'heroSlider'", ViewGroup.class);
    target.headerImage = Utils.findOptionalViewAsType(source, R.id.fragment_home_static_header_image, "field 'headerImage'", ImageView.class);
    target.staticWelcomeHeader = Utils.findOptionalViewAsType(source, R.id.fragment_home_static_welcome_header, "field 'staticWelcomeHeader'", TextView.class);
    target.pageIndicator = Utils.findOptionalViewAsType(source, R.id.tabDots, "field 'pageIndicator'", TabLayout.class);
    // From here on, lookups are required and throw if the layout lacks the id or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.fragment_home_nearest_bus_locator_container, "field 'nearestBusLocator' and method 'navToBusStop'");
    // The container is both stored on the fragment and used as the tap target, so the same view
    // instance gets the listener.
    target.nearestBusLocator = Utils.castView(view, R.id.fragment_home_nearest_bus_locator_container, "field 'nearestBusLocator'", ViewGroup.class);
    viewNearestBusLocator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToBusStop(p0);
      }
    });
    // nearYouIndicator and rootScrollView are typed as ViewGroup. Any ViewGroup subclass in the
    // layout satisfies the cast.
    target.nearYouIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_home_near_you_indicator, "field 'nearYouIndicator'", ViewGroup.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_root_scroll_view, "field 'rootScrollView'", ViewGroup.class);
    target.tvWalkingTime = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_walking_time, "field 'tvWalkingTime'", TextView.class);
    target.ivHubIcon = Utils.findRequiredViewAsType(source, R.id.fragment_home_iv_hub_icon, "field 'ivHubIcon'", ImageView.class);
    // The lookup is checked against the project's own NextBusStationView type, so a plain view
    // under this id fails the cast.
    target.nextBusStationView = Utils.findRequiredViewAsType(source, R.id.nextBusStationView, "field 'nextBusStationView'", NextBusStationView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_address, "field 'tvAddress'", TextView.class);
    target.tvRealTimeBus = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_real_time_bus, "field 'tvRealTimeBus'", TextView.class);
    target.heroViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_home_hero_viewpager, "field 'heroViewpager'", HeroViewpager.class);
    // Tapping the disruption banner container calls onServiceDisruptionBannerClicked. The inner
    // message and icon views are bound separately below without listeners.
    view = Utils.findRequiredView(source, R.id.fragment_home_service_disruption_container, "field 'serviceDisruptionContainer' and method 'onServiceDisruptionBannerClicked'");
    target.serviceDisruptionContainer = Utils.castView(view, R.id.fragment_home_service_disruption_container, "field 'serviceDisruptionContainer'", ViewGroup.class);
    viewServiceDisruption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceDisruptionBannerClicked(p0);
      }
    });
    target.serviceDisruptionMessage = Utils.findRequiredViewAsType(source, R.id.fragment_home_service_disruption_banner_message, "field 'serviceDisruptionMessage'", TextView.class);
    target.serviceDisruptionIcon = Utils.findRequiredViewAsType(source, R.id.fragment_home_service_disruption_icon, "field 'serviceDisruptionIcon'", ImageView.class);
    // These two fields are bound as plain View, so no cast is applied and any view type under the
    // id is accepted.
    target.upcomingToursIndicator = Utils.findRequiredView(source, R.id.ll_indicator_upcoming_tours, "field 'upcomingToursIndicator'");
    target.hohoTicket = Utils.findRequiredView(source, R.id.item_ticket, "field 'hohoTicket'");
    // The handlers from here on take no argument, and the tapped view passed to doClick is
    // discarded.
    view = Utils.findRequiredView(source, R.id.fragment_home_attractions_button, "method 'onAttractionsButtonClicked'");
    viewAttractions = view;
    // Debouncing means a quick double tap triggers onAttractionsButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttractionsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_dining_button, "method 'onDiningButtonClicked'");
    viewDining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiningButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_landmarks_button, "method 'onLandmarkButtonClicked'");
    viewLandmarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandmarkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_shopping_button, "method 'onShoppingButtonClicked'");
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_routes_button, "method 'onRoutesButtonClicked'");
    viewRoutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoutesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_explore_button, "method 'onExploreButtonClicked'");
    viewExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExploreButtonClicked();
      }
    });
    // This viewTickets belongs to the fragment's binding. It is unrelated to the field of the same
    // name in the activity's binding.
    view = Utils.findRequiredView(source, R.id.fragment_home_tickets_button, "method 'onBuyTicketsButtonClicked'");
    viewTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_offers_button, "method 'onViewOffersButtonClicked'");
    viewOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOffersButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind() again after a successful unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so a reentrant or repeated call fails
    // the check.
    this.target = null;

    // Fields are nulled so the fragment does not keep the old view hierarchy alive through them.
    target.staticHeaderImage = null;
    target.heroSlider = null;
    target.headerImage = null;
    target.staticWelcomeHeader = null;
    target.pageIndicator = null;
    target.nearestBusLocator = null;
    target.nearYouIndicator = null;
    target.rootScrollView = null;
    target.tvWalkingTime = null;
    target.ivHubIcon = null;
    target.nextBusStationView = null;
    target.tvAddress = null;
    target.tvRealTimeBus = null;
    target.heroViewpager = null;
    target.serviceDisruptionContainer = null;
    target.serviceDisruptionMessage = null;
    target.serviceDisruptionIcon = null;
    target.upcomingToursIndicator = null;
    target.hohoTicket = null;

    // Each anonymous listener references the fragment. Detaching them breaks that link from views
    // that may outlive it.
    viewNearestBusLocator.setOnClickListener(null);
    viewNearestBusLocator = null;
    viewServiceDisruption.setOnClickListener(null);
    viewServiceDisruption = null;
    viewAttractions.setOnClickListener(null);
    viewAttractions = null;
    viewDining.setOnClickListener(null);
    viewDining = null;
    viewLandmarks.setOnClickListener(null);
    viewLandmarks = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
    viewRoutes.setOnClickListener(null);
    viewRoutes = null;
    viewExplore.setOnClickListener(null);
    viewExplore = null;
    viewTickets.setOnClickListener(null);
    viewTickets = null;
    viewOffers.setOnClickListener(null);
    viewOffers = null;
  }
}
