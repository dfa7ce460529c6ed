/*
 * Keeps typed references to the views of the bus_stop_stop_info layout so callers can use them
 * without looking each one up again. Both inflate overloads create the layout and pass the new
 * root to bind. bind finds each required child by id, throws a NullPointerException naming the
 * first id it cannot find, and otherwise builds the binding. The root must be a LinearLayout,
 * because bind casts it and also exposes it again as lastTime.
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

public final class BusStopStopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busStopInfoFirstBusTime;

  @NonNull
  public final TextView busStopInfoFrequency;

  @NonNull
  public final TextView busStopInfoRouteColor;

  @NonNull
  public final ImageView colorSwatch;

  @NonNull
  public final View divider;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot, not to a child found by id.
   */
  @NonNull
  public final LinearLayout lastTime;

  private BusStopStopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView busStopInfoFirstBusTime, @NonNull TextView busStopInfoFrequency,
      @NonNull TextView busStopInfoRouteColor, @NonNull ImageView colorSwatch,
      @NonNull View divider, @NonNull LinearLayout lastTime) {
    this.rootView = rootView;
    this.busStopInfoFirstBusTime = busStopInfoFirstBusTime;
    this.busStopInfoFrequency = busStopInfoFrequency;
    this.busStopInfoRouteColor = busStopInfoRouteColor;
    this.colorSwatch = colorSwatch;
    this.divider = divider;
    this.lastTime = lastTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusStopStopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusStopStopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is done
    // by addView below instead. attachToParent may be true only when parent is non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.bus_stop_stop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusStopStopInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup and the lookups run in this fixed order. After a
      // break, id therefore holds the first absent id, and the views after it are never checked.
      id = R.id.bus_stop_info_firstBusTime;
      TextView busStopInfoFirstBusTime = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoFirstBusTime == null) {
        break missingId;
      }

      id = R.id.bus_stop_info_frequency;
      TextView busStopInfoFrequency = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoFrequency == null) {
        break missingId;
      }

      id = R.id.bus_stop_info_routeColor;
      TextView busStopInfoRouteColor = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoRouteColor == null) {
        break missingId;
      }

      id = R.id.color_swatch;
      ImageView colorSwatch = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so the root itself is taken by cast. A root
      // that is not a LinearLayout throws ClassCastException here rather than the missing-view
      // error.
      LinearLayout lastTime = (LinearLayout) rootView;

      return new BusStopStopInfoBinding((LinearLayout) rootView, busStopInfoFirstBusTime,
          busStopInfoFrequency, busStopInfoRouteColor, colorSwatch, divider, lastTime);
    }
    // getResourceName turns the numeric id into its full name, with package, type and entry, so
    // the message ends in a form such as ":id/divider" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
