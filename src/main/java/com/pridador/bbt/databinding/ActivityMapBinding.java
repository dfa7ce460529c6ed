/*
 * Gives typed access to the views of the activity_map layout. inflate turns R.layout.activity_map
 * into a view tree and hands its root to bind, which looks up seven descendants by id in a fixed
 * order and passes them, with the root, to the private constructor. The root must be a
 * CoordinatorLayout and is exposed twice, through getRoot and as coordinatorContainer. Every
 * public field is final and set once, so a binding only ever refers to the tree it was built from.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.map.tutorial.TutorialCustomView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bsBottomContainer;

  @NonNull
  public final FrameLayout bsBottomContent;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final CardView cvFilterContainer;

  @NonNull
  public final ImageView ivLiveData;

  @NonNull
  public final RecyclerView rvRouteFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TutorialCustomView tutorialView;

  private ActivityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bsBottomContainer, @NonNull FrameLayout bsBottomContent,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull CardView cvFilterContainer,
      @NonNull ImageView ivLiveData, @NonNull RecyclerView rvRouteFilter,
      @NonNull Toolbar toolbar, @NonNull TutorialCustomView tutorialView) {
    this.rootView = rootView;
    this.bsBottomContainer = bsBottomContainer;
    this.bsBottomContent = bsBottomContent;
    this.coordinatorContainer = coordinatorContainer;
    this.cvFilterContainer = cvFilterContainer;
    this.ivLiveData = ivLiveData;
    this.rvRouteFilter = rvRouteFilter;
    this.toolbar = toolbar;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lets the inflater create matching layout
    // params and the returned value is the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup fails the exception leaves it already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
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

      // This cast, like the one in the constructor call, throws ClassCastException when the layout
      // root is not a CoordinatorLayout; it is reached only after the first two lookups succeed.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = R.id.cv_filter_container;
      CardView cvFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_data;
      ImageView ivLiveData = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveData == null) {
        break missingId;
      }

      id = R.id.rv_route_filter;
      RecyclerView rvRouteFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorial_view;
      TutorialCustomView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      return new ActivityMapBinding((CoordinatorLayout) rootView, bsBottomContainer,
          bsBottomContent, coordinatorContainer, cvFilterContainer, ivLiveData, rvRouteFilter,
          toolbar, tutorialView);
    }
    // id still holds the value set just before the failed lookup; for example, if every view
    // before the toolbar is found, id is R.id.toolbar and getResourceName yields its
    // package:type/entry form, ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
