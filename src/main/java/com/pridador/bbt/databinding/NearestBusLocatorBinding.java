/*
 * Binds the nearest-stop layout: inflate builds the view tree and hands its root to bind, which
 * looks up six required children by id and stores them in public final fields. The root must be a
 * ConstraintLayout, and a child that cannot be found makes bind throw instead of returning a
 * partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.home.NextBusStationView;

public final class NearestBusLocatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivNearestStop;

  @NonNull
  public final NextBusStationView nextBusStationView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRealTimeBus;

  @NonNull
  public final TextView tvWalkingTime;

  private NearestBusLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull ImageView ivNearestStop,
      @NonNull NextBusStationView nextBusStationView, @NonNull TextView tvAddress,
      @NonNull TextView tvRealTimeBus, @NonNull TextView tvWalkingTime) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivNearestStop = ivNearestStop;
    this.nextBusStationView = nextBusStationView;
    this.tvAddress = tvAddress;
    this.tvRealTimeBus = tvRealTimeBus;
    this.tvWalkingTime = tvWalkingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestBusLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestBusLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater give the root layout params
    // from that parent and return the root itself; attaching later with addView keeps that root as
    // the value handed to bind.
    View root = inflater.inflate(R.layout.nearest_bus_locator, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestBusLocatorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.guideline4;
      // findChildViewById searches the root's descendants; the lookups run in this fixed order,
      // and the first null result skips the rest.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_nearest_stop;
      ImageView ivNearestStop = ViewBindings.findChildViewById(rootView, id);
      if (ivNearestStop == null) {
        break missingId;
      }

      id = R.id.next_bus_station_view;
      NextBusStationView nextBusStationView = ViewBindings.findChildViewById(rootView, id);
      if (nextBusStationView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_real_time_bus;
      TextView tvRealTimeBus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeBus == null) {
        break missingId;
      }

      id = R.id.tv_walking_time;
      TextView tvWalkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NearestBusLocatorBinding((ConstraintLayout) rootView, guideline4, ivNearestStop,
          nextBusStationView, tvAddress, tvRealTimeBus, tvWalkingTime);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a name
    // like id/tv_address rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
