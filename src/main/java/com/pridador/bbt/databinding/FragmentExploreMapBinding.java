/*
 * Binds the explore-map layout, whose FrameLayout root holds the tutorial view, a CardView filter
 * container, an ImageView and a RecyclerView. bind looks up those four children in order, aborts
 * with a NullPointerException naming the first missing id, and builds the holder only when all
 * exist. routeMapContainer is not looked up: it is the root cast to FrameLayout, so it and
 * getRoot() return the same object.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.map.tutorial.TutorialCustomView;

public final class FragmentExploreMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TutorialCustomView cvMapTutorial;

  @NonNull
  public final CardView flFilterContainer;

  @NonNull
  public final ImageView ivLiveData;

  @NonNull
  public final FrameLayout routeMapContainer;

  @NonNull
  public final RecyclerView rvRouteFilter;

  private FragmentExploreMapBinding(@NonNull FrameLayout rootView,
      @NonNull TutorialCustomView cvMapTutorial, @NonNull CardView flFilterContainer,
      @NonNull ImageView ivLiveData, @NonNull FrameLayout routeMapContainer,
      @NonNull RecyclerView rvRouteFilter) {
    this.rootView = rootView;
    this.cvMapTutorial = cvMapTutorial;
    this.flFilterContainer = flFilterContainer;
    this.ivLiveData = ivLiveData;
    this.routeMapContainer = routeMapContainer;
    this.rvRouteFilter = rvRouteFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.cvMapTutorial;
      // findChildViewById is generic and its result is assigned straight to TutorialCustomView, so
      // a view of another class under this id fails with ClassCastException.
      TutorialCustomView cvMapTutorial = ViewBindings.findChildViewById(rootView, id);
      if (cvMapTutorial == null) {
        break missingId;
      }

      id = R.id.fl_filter_container;
      CardView flFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFilterContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_data;
      ImageView ivLiveData = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveData == null) {
        break missingId;
      }

      // The root itself fills routeMapContainer, so there is no lookup or null check. A root that
      // is not a FrameLayout throws ClassCastException here, before rv_route_filter is checked.
      FrameLayout routeMapContainer = (FrameLayout) rootView;

      id = R.id.rv_route_filter;
      RecyclerView rvRouteFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteFilter == null) {
        break missingId;
      }

      return new FragmentExploreMapBinding((FrameLayout) rootView, cvMapTutorial, flFilterContainer,
          ivLiveData, routeMapContainer, rvRouteFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
