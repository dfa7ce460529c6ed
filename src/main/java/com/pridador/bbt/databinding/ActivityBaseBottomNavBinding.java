/*
 * Binds the activity_base_bottom_nav layout, whose ConstraintLayout root holds an app bar, a
 * toolbar, a chat button, a connectivity banner, two navigation host containers, a bottom
 * navigation bar and a build-version label. inflate creates the view tree and defers to bind. bind
 * finds each child by id in a fixed order. It either returns a binding with every field set or
 * throws NullPointerException naming the first id it could not find. The root itself is exposed
 * twice, through getRoot and through the container field.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.network.ConnectivityIssueBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBaseBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton chatFab;

  @NonNull
  public final ConnectivityIssueBanner connectivityIssueBanner;

  /**
   * Same object as rootView: bind assigns the root to this field rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityBaseBottomNav;

  @NonNull
  public final FrameLayout navHostFragmentContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar newToolbar;

  @NonNull
  public final TextView tvBuildVersion;

  private ActivityBaseBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton chatFab,
      @NonNull ConnectivityIssueBanner connectivityIssueBanner, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentActivityBaseBottomNav,
      @NonNull FrameLayout navHostFragmentContainer, @NonNull BottomNavigationView navView,
      @NonNull MaterialToolbar newToolbar, @NonNull TextView tvBuildVersion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatFab = chatFab;
    this.connectivityIssueBanner = connectivityIssueBanner;
    this.container = container;
    this.navHostFragmentActivityBaseBottomNav = navHostFragmentActivityBaseBottomNav;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.navView = navView;
    this.newToolbar = newToolbar;
    this.tvBuildVersion = tvBuildVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root instead of
    // parent, while parent still supplies layout params. The view is attached afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBottomNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id set to that lookup.
    // Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatFab;
      FloatingActionButton chatFab = ViewBindings.findChildViewById(rootView, id);
      if (chatFab == null) {
        break missingId;
      }

      id = R.id.connectivityIssueBanner;
      // findChildViewById returns its result typed by the receiving variable, so a view that has
      // this id but another class fails with ClassCastException rather than the missing-view
      // message.
      ConnectivityIssueBanner connectivityIssueBanner = ViewBindings.findChildViewById(rootView, id);
      if (connectivityIssueBanner == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. id is not changed here, so a
      // failed cast is not reported as a missing view; it throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_activity_base_bottom_nav;
      FragmentContainerView navHostFragmentActivityBaseBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityBaseBottomNav == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FrameLayout navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.new_toolbar;
      MaterialToolbar newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }

      id = R.id.tvBuildVersion;
      TextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      return new ActivityBaseBottomNavBinding((ConstraintLayout) rootView, appBarLayout, chatFab,
          connectivityIssueBanner, container, navHostFragmentActivityBaseBottomNav,
          navHostFragmentContainer, navView, newToolbar, tvBuildVersion);
    }
    // getResourceName turns the stored int id into its type/entry name. For example, a missing
    // nav_view yields a message ending in id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
