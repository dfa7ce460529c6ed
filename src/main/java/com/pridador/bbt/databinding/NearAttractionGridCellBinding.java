/*
 * Binds the near_attraction_grid_cell layout: a FrameLayout root with a LinearLayout, an ImageView
 * and a TextView beneath it. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the three children by id in order and
 * constructs the immutable binding. It throws naming the first id it cannot find.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class NearAttractionGridCellBinding implements ViewBinding {
  /**
   * Root is a FrameLayout, not a ConstraintLayout, so getRoot returns FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout; a view of another class under buy_ticket_view makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout buyTicketView;

  @NonNull
  public final ImageView nearbyAttractionImage;

  @NonNull
  public final TextView nearbyAttractionName;

  private NearAttractionGridCellBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buyTicketView, @NonNull ImageView nearbyAttractionImage,
      @NonNull TextView nearbyAttractionName) {
    this.rootView = rootView;
    this.buyTicketView = buyTicketView;
    this.nearbyAttractionImage = nearbyAttractionImage;
    this.nearbyAttractionName = nearbyAttractionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearAttractionGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearAttractionGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added only by the explicit call below, after the
    // parent has shaped its layout params.
    View root = inflater.inflate(R.layout.near_attraction_grid_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearAttractionGridCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks here, so the throw below sees id set to the view that was absent.
    missingId: {
      id = R.id.buy_ticket_view;
      LinearLayout buyTicketView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketView == null) {
        break missingId;
      }

      id = R.id.nearby_attraction_image;
      ImageView nearbyAttractionImage = ViewBindings.findChildViewById(rootView, id);
      if (nearbyAttractionImage == null) {
        break missingId;
      }

      id = R.id.nearby_attraction_name;
      TextView nearbyAttractionName = ViewBindings.findChildViewById(rootView, id);
      if (nearbyAttractionName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new NearAttractionGridCellBinding((FrameLayout) rootView, buyTicketView,
          nearbyAttractionImage, nearbyAttractionName);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
