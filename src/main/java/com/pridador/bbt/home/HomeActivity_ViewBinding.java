/*
 * Wires HomeActivity's layout to its fields and click handlers using ButterKnife. The constructor
 * looks up each view, stores the typed reference on the activity, and attaches listeners that
 * forward to the activity's handler methods. It also keeps the listener views in its own fields.
 * unbind() then reverses this: it nulls the activity's view fields and detaches every listener it
 * attached. It may run only once per binding.
 */
package com.pridador.bbt.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), and that null is what marks this
   * binding as already cleared.
   */
  private HomeActivity target;

  /**
   * This field and the seven below hold the views that received listeners, so that unbind() can
   * detach those listeners even where no activity field keeps the view.
   */
  private View viewNavImage;

  private View viewMenuIcon;

  private View viewChangeCity;

  private View viewMyTrip;

  private View viewTickets;

  private View viewOffers;

  private View viewContactUs;

  private View viewAboutUs;

  /**
   * Binds against the whole window's decor view, so the content view must already be set.
   * Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under `source` or the view is not a
    // DrawerLayout. The quoted text names the field in that error message.
    target.navDrawer = Utils.findRequiredViewAsType(source, R.id.activity_home_nav_drawer_layout, "field 'navDrawer'", DrawerLayout.class);
    // One lookup feeds both a field and a listener. The plain view is fetched first and then cast,
    // so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_home_navigation_image, "field 'navImage' and method 'showPostTour'");
    target.navImage = Utils.castView(view, R.id.activity_home_navigation_image, "field 'navImage'", ImageView.class);
    viewNavImage = view;
    // The boolean from showPostTour goes straight back to Android. True consumes the long press;
    // false reports it as unhandled.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.showPostTour();
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.activity_home_nav_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.activity_home_menu_icon, "field 'menuIcon' and method 'onMenuItemClicked'");
    target.menuIcon = Utils.castView(view, R.id.activity_home_menu_icon, "field 'menuIcon'", ImageView.class);
    viewMenuIcon = view;
    // The debouncing listener collapses rapid repeat taps, so onMenuItemClicked runs once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked(p0);
      }
    });
    target.navCityNameHeader = Utils.findRequiredViewAsType(source, R.id.nav_header_city_name, "field 'navCityNameHeader'", AppCompatTextView.class);
    target.unreadOffersMessageCountView = Utils.findRequiredViewAsType(source, R.id.tv_offers_message_indicator, "field 'unreadOffersMessageCountView'", TextView.class);
    target.tvUnreadContactMessages = Utils.findRequiredViewAsType(source, R.id.tv_contact_us_message_indicator, "field 'tvUnreadContactMessages'", TextView.class);
    // The navigation items from here on are bound only for clicks. No activity field holds them,
    // so the view* fields are their sole reference.
    view = Utils.findRequiredView(source, R.id.nav_item_change_city, "method 'onChangeCitySelected'");
    viewChangeCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCitySelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_my_trip, "method 'onMyTripSelected'");
    viewMyTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTripSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_tickets, "method 'onBuyTicketsSelected'");
    viewTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_offers_and_information, "method 'onOffersSelected'");
    viewOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffersSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_contact_us, "method 'onContactUsSelected'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_about_us, "method 'onAboutSelected'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutSelected(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() fails here instead of re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call hits the check above.
    this.target = null;

    target.navDrawer = null;
    target.navImage = null;
    target.navigationView = null;
    target.menuIcon = null;
    target.navCityNameHeader = null;
    target.unreadOffersMessageCountView = null;
    target.tvUnreadContactMessages = null;

    // The anonymous listeners capture the activity. Removing them keeps a view that outlives the
    // activity from holding it in memory.
    viewNavImage.setOnLongClickListener(null);
    viewNavImage = null;
    viewMenuIcon.setOnClickListener(null);
    viewMenuIcon = null;
    viewChangeCity.setOnClickListener(null);
    viewChangeCity = null;
    viewMyTrip.setOnClickListener(null);
    viewMyTrip = null;
    viewTickets.setOnClickListener(null);
    viewTickets = null;
    viewOffers.setOnClickListener(null);
    viewOffers = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
