/*
 * Binds the route_row layout, a row showing a stop's name, address, walking time and nearby
 * attractions, to typed final fields. inflate builds the tree and passes the root to bind; bind
 * checks seven child ids in order and either returns a complete instance or throws naming the
 * first absent one. stopIndicator is a RouteListView and stopNearbyAttractions a RecyclerView, so
 * a layout that uses other view classes under those ids fails in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.routes.RouteListView;

public final class RouteRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stopAddress;

  /**
   * Only one stop colour image is bound, under the id stop_colors_0.
   */
  @NonNull
  public final ImageView stopColors0;

  /**
   * Bound with the application's own RouteListView type, so the layout must use that class under
   * stop_indicator.
   */
  @NonNull
  public final RouteListView stopIndicator;

  @NonNull
  public final TextView stopName;

  /**
   * Bound as a RecyclerView; the binding only locates it and does not set its layout manager or
   * adapter.
   */
  @NonNull
  public final RecyclerView stopNearbyAttractions;

  @NonNull
  public final ImageView walkingTimeImage;

  @NonNull
  public final TextView walkingTimeText;

  private RouteRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stopAddress,
      @NonNull ImageView stopColors0, @NonNull RouteListView stopIndicator,
      @NonNull TextView stopName, @NonNull RecyclerView stopNearbyAttractions,
      @NonNull ImageView walkingTimeImage, @NonNull TextView walkingTimeText) {
    this.rootView = rootView;
    this.stopAddress = stopAddress;
    this.stopColors0 = stopColors0;
    this.stopIndicator = stopIndicator;
    this.stopName = stopName;
    this.stopNearbyAttractions = stopNearbyAttractions;
    this.walkingTimeImage = walkingTimeImage;
    this.walkingTimeText = walkingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the row itself; when a parent is passed it still
    // shapes the row's layout parameters.
    View root = inflater.inflate(R.layout.route_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.stop_address;
      // Seven lookups follow in a fixed order; if, say, both stop_name and walking_time_text are
      // absent, the error reports stop_name because it is checked first.
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.stop_colors_0;
      ImageView stopColors0 = ViewBindings.findChildViewById(rootView, id);
      if (stopColors0 == null) {
        break missingId;
      }

      id = R.id.stop_indicator;
      RouteListView stopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stopIndicator == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.stop_nearby_attractions;
      RecyclerView stopNearbyAttractions = ViewBindings.findChildViewById(rootView, id);
      if (stopNearbyAttractions == null) {
        break missingId;
      }

      id = R.id.walking_time_image;
      ImageView walkingTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (walkingTimeImage == null) {
        break missingId;
      }

      id = R.id.walking_time_text;
      TextView walkingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (walkingTimeText == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new RouteRowBinding((ConstraintLayout) rootView, stopAddress, stopColors0, stopIndicator,
          stopName, stopNearbyAttractions, walkingTimeImage, walkingTimeText);
    }
    // id holds the last id tried, which is the one that was absent.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
