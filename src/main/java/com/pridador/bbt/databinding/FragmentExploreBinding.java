/*
 * Binds the explore layout, whose CoordinatorLayout root holds two frame layouts, an information
 * icon, a RouteFilter and a TutorialCustomView. The root is exposed twice: through getRoot() and
 * as coordinatorContainer, which are the same object. The other five fields come from lookups in
 * bind, which stops at the first absent id and throws an exception naming it.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.map.components.RouteFilter;
import com.pridador.bbt.map.tutorial.TutorialCustomView;

/** Explore View Binding */
public final class FragmentExploreBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull public final FrameLayout bsBottomContainer;

@NonNull public final FrameLayout bsBottomContent;

/**
 * Same instance as rootView. bind casts it from the root rather than finding it by id.
 */
@NonNull public final CoordinatorLayout coordinatorContainer;

@NonNull public final ImageView ivInformationIcon;

@NonNull public final RouteFilter routeFilter;

@NonNull public final TutorialCustomView tutorialView;

private FragmentExploreBinding(
    @NonNull CoordinatorLayout rootView,
    @NonNull FrameLayout bsBottomContainer,
    @NonNull FrameLayout bsBottomContent,
    @NonNull CoordinatorLayout coordinatorContainer,
    @NonNull ImageView ivInformationIcon,
    @NonNull RouteFilter routeFilter,
    @NonNull TutorialCustomView tutorialView) {
  this.rootView = rootView;
  this.bsBottomContainer = bsBottomContainer;
  this.bsBottomContent = bsBottomContent;
  this.coordinatorContainer = coordinatorContainer;
  this.ivInformationIcon = ivInformationIcon;
  this.routeFilter = routeFilter;
  this.tutorialView = tutorialView;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentExploreBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent without attaching gives the root that container's layout parameters.
  // Callers passing attachToParent true must supply a parent.
  View root = inflater.inflate(R.layout.fragment_explore, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentExploreBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.bs_bottom_container;
    FrameLayout bsBottomContainer = ViewBindings.findChildViewById(rootView, id);
    if (bsBottomContainer == null) {
      break missingId;
    }

    id = R.id.bs_bottom_content;
    FrameLayout bsBottomContent = ViewBindings.findChildViewById(rootView, id);
    if (bsBottomContent == null) {
      break missingId;
    }

    // Taken from the root itself instead of by lookup. No id is set for this step, so a root of
    // another type fails with a ClassCastException rather than the missing-view message.
    CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

    id = R.id.ivInformationIcon;
    ImageView ivInformationIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivInformationIcon == null) {
      break missingId;
    }

    id = R.id.route_filter;
    // The layout must declare RouteFilter, or a subclass of it, at this id. Any other view class
    // at this id fails the cast on assignment.
    RouteFilter routeFilter = ViewBindings.findChildViewById(rootView, id);
    if (routeFilter == null) {
      break missingId;
    }

    id = R.id.tutorial_view;
    TutorialCustomView tutorialView = ViewBindings.findChildViewById(rootView, id);
    if (tutorialView == null) {
      break missingId;
    }

    return new FragmentExploreBinding(
        (CoordinatorLayout) rootView,
        bsBottomContainer,
        bsBottomContent,
        coordinatorContainer,
        ivInformationIcon,
        routeFilter,
        tutorialView);
  }
  // The reported id is the first failing one in this order: bs_bottom_container,
  // bs_bottom_content, ivInformationIcon, route_filter, tutorial_view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
