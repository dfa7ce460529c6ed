/*
 * Wraps the item_stop_no_live_times layout in an object holding typed references to its root
 * ConstraintLayout and nine views inside it. Both inflate overloads build the view tree from the
 * layout and pass it to bind. bind looks up each child by id in a fixed order. It either returns a
 * fully populated instance or throws naming the first id it could not find. All fields are final
 * and set once in the private constructor, so an instance never holds a partly bound layout.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ItemStopNoLiveTimesBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View decorRoute;

  @NonNull
  public final ImageView ivIconFirstBus;

  @NonNull
  public final ImageView ivIconLastBus;

  /**
   * Declared as a ConstraintLayout, so bind throws ClassCastException when assigning its lookup if
   * the view with this id is of another class.
   */
  @NonNull
  public final ConstraintLayout liveTimesContainer;

  @NonNull
  public final TextView tvFirstBus;

  @NonNull
  public final TextView tvLastBus;

  @NonNull
  public final TextView tvStopFrequency;

  @NonNull
  public final TextView tvStopTitle;

  @NonNull
  public final TextView tvViewRoute;

  private ItemStopNoLiveTimesBinding(@NonNull ConstraintLayout rootView, @NonNull View decorRoute,
      @NonNull ImageView ivIconFirstBus, @NonNull ImageView ivIconLastBus,
      @NonNull ConstraintLayout liveTimesContainer, @NonNull TextView tvFirstBus,
      @NonNull TextView tvLastBus, @NonNull TextView tvStopFrequency,
      @NonNull TextView tvStopTitle, @NonNull TextView tvViewRoute) {
    this.rootView = rootView;
    this.decorRoute = decorRoute;
    this.ivIconFirstBus = ivIconFirstBus;
    this.ivIconLastBus = ivIconLastBus;
    this.liveTimesContainer = liveTimesContainer;
    this.tvFirstBus = tvFirstBus;
    this.tvLastBus = tvLastBus;
    this.tvStopFrequency = tvStopFrequency;
    this.tvStopTitle = tvStopTitle;
    this.tvViewRoute = tvViewRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopNoLiveTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopNoLiveTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_stop_no_live_times, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopNoLiveTimesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any lookup below that misses breaks out of this block, skipping the return and leaving id at
    // the view that was not found. For example, if decor_route is found but iv_icon_first_bus is
    // not, id holds R.id.iv_icon_first_bus and the error names that resource.
    missingId: {
      id = R.id.decor_route;
      View decorRoute = ViewBindings.findChildViewById(rootView, id);
      if (decorRoute == null) {
        break missingId;
      }

      id = R.id.iv_icon_first_bus;
      ImageView ivIconFirstBus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFirstBus == null) {
        break missingId;
      }

      id = R.id.iv_icon_last_bus;
      ImageView ivIconLastBus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLastBus == null) {
        break missingId;
      }

      id = R.id.live_times_container;
      ConstraintLayout liveTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTimesContainer == null) {
        break missingId;
      }

      id = R.id.tv_first_bus;
      TextView tvFirstBus = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBus == null) {
        break missingId;
      }

      id = R.id.tv_last_bus;
      TextView tvLastBus = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBus == null) {
        break missingId;
      }

      id = R.id.tv_stop_frequency;
      TextView tvStopFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvStopFrequency == null) {
        break missingId;
      }

      id = R.id.tv_stop_title;
      TextView tvStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_route;
      TextView tvViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRoute == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemStopNoLiveTimesBinding((ConstraintLayout) rootView, decorRoute, ivIconFirstBus,
          ivIconLastBus, liveTimesContainer, tvFirstBus, tvLastBus, tvStopFrequency, tvStopTitle,
          tvViewRoute);
    }
    // Reached only after a break; getResourceName turns the int id into the resource's full name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
