/*
 * Keeps typed references to the fragment_bus_info_view layout: three TextViews and two ImageViews
 * under a LinearLayout root. The inflate overloads build the layout and call bind. bind finds each
 * child by id in a fixed order, constructing the binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentBusInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busToastDirection;

  @NonNull
  public final TextView busToastTitle;

  @NonNull
  public final TextView busToastUpdate;

  @NonNull
  public final ImageView directionImage;

  /**
   * An ImageView, so the view with id live_data must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView liveData;

  private FragmentBusInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView busToastDirection, @NonNull TextView busToastTitle,
      @NonNull TextView busToastUpdate, @NonNull ImageView directionImage,
      @NonNull ImageView liveData) {
    this.rootView = rootView;
    this.busToastDirection = busToastDirection;
    this.busToastTitle = busToastTitle;
    this.busToastUpdate = busToastUpdate;
    this.directionImage = directionImage;
    this.liveData = liveData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that suit that
    // parent. addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bus_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusInfoViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: if both bus_toast_update and live_data are absent, only
      // bus_toast_update is reported, because the block is left at the first null.
      id = R.id.bus_toast_direction;
      TextView busToastDirection = ViewBindings.findChildViewById(rootView, id);
      if (busToastDirection == null) {
        break missingId;
      }

      id = R.id.bus_toast_title;
      TextView busToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (busToastTitle == null) {
        break missingId;
      }

      id = R.id.bus_toast_update;
      TextView busToastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (busToastUpdate == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = ViewBindings.findChildViewById(rootView, id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.live_data;
      ImageView liveData = ViewBindings.findChildViewById(rootView, id);
      if (liveData == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all five children are found. A root of another type
      // raises ClassCastException here, not the missing-view error.
      return new FragmentBusInfoViewBinding((LinearLayout) rootView, busToastDirection,
          busToastTitle, busToastUpdate, directionImage, liveData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
