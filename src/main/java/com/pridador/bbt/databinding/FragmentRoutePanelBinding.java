/*
 * Wraps the fragment_route_panel layout: a FrameLayout root and the RecyclerView exposed as
 * routesRecyclerView. An inflate overload creates the views and hands the root to bind, which can
 * also be called directly. bind looks the list up and throws if it is absent, so the field is
 * never null.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentRoutePanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView routesRecyclerView;

  private FragmentRoutePanelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView routesRecyclerView) {
    this.rootView = rootView;
    this.routesRecyclerView = routesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root keeps its own layout params and is returned as the
    // layout's root; attaching to the parent is a separate optional step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_route_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.routes_recycler_view;
      // The search runs through the root's descendants, so the list may be nested at any depth
      // below the FrameLayout.
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the getRoot return type.
      return new FragmentRoutePanelBinding((FrameLayout) rootView, routesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
