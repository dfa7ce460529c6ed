/*
 * Inflates the routes screen layout and binds its tab strip and the NoSwipeViewPager that holds
 * the tab content. inflate hands the new root to bind, which finds both children by id in a fixed
 * order. bind constructs the binding only if both exist; otherwise it throws NullPointerException
 * with the missing id's resource name.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.routes.NoSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoSwipeViewPager routesTabContainer;

  @NonNull
  public final TabLayout routesTabs;

  /**
   * Private so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private FragmentRoutesBinding(@NonNull LinearLayout root,
      @NonNull NoSwipeViewPager routesTabContainer, @NonNull TabLayout routesTabs) {
    this.root = root;
    this.routesTabContainer = routesTabContainer;
    this.routesTabs = routesTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so in that case the root is
    // returned unattached and without parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.routes_tab_container;
      NoSwipeViewPager routesTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (routesTabContainer == null) {
        break missingId;
      }

      id = R.id.routes_tabs;
      TabLayout routesTabs = ViewBindings.findChildViewById(rootView, id);
      if (routesTabs == null) {
        break missingId;
      }

      return new FragmentRoutesBinding((LinearLayout) rootView, routesTabContainer, routesTabs);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, id
    // is routes_tabs when the view pager was found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
