/*
 * Gives typed access to the attractions_detail_nearest_stop_view layout, whose ConstraintLayout
 * root holds a hub icon, a hub name and address, a map label, a LinearLayout and a guideline.
 * inflate optionally attaches the inflated root to a parent, then always calls bind, which
 * resolves the six children by id in declaration order. The first id not found ends the lookups
 * and becomes a NullPointerException naming it, so no partial binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class AttractionsDetailNearestStopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout; bind assigns the lookup result to this type, so the view with this id
   * must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout attractionDetailMapIcon;

  @NonNull
  public final TextView attractionDetailMapLabel;

  /**
   * Bound although it is only a guideline, so it must stay in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivHubIcon;

  @NonNull
  public final TextView tvHubAddress;

  @NonNull
  public final TextView tvHubName;

  private AttractionsDetailNearestStopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attractionDetailMapIcon,
      @NonNull TextView attractionDetailMapLabel, @NonNull Guideline guideline2,
      @NonNull ImageView ivHubIcon, @NonNull TextView tvHubAddress,
      @NonNull TextView tvHubName) {
    this.rootView = rootView;
    this.attractionDetailMapIcon = attractionDetailMapIcon;
    this.attractionDetailMapLabel = attractionDetailMapLabel;
    this.guideline2 = guideline2;
    this.ivHubIcon = ivHubIcon;
    this.tvHubAddress = tvHubAddress;
    this.tvHubName = tvHubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttractionsDetailNearestStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttractionsDetailNearestStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.attractions_detail_nearest_stop_view, parent, false);
    if (attachToParent) {
      // Attaching precedes bind, so a missing child still leaves this view inside parent when the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttractionsDetailNearestStopViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for error reporting: if both the map icon and label are absent, only
      // attraction_detail_map_icon is named.
      id = R.id.attraction_detail_map_icon;
      LinearLayout attractionDetailMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (attractionDetailMapIcon == null) {
        break missingId;
      }

      id = R.id.attraction_detail_map_label;
      TextView attractionDetailMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (attractionDetailMapLabel == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_hub_icon;
      ImageView ivHubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHubIcon == null) {
        break missingId;
      }

      id = R.id.tv_hub_address;
      TextView tvHubAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHubAddress == null) {
        break missingId;
      }

      id = R.id.tv_hub_name;
      TextView tvHubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHubName == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; a root of another class then fails
      // with ClassCastException.
      return new AttractionsDetailNearestStopViewBinding((ConstraintLayout) rootView,
          attractionDetailMapIcon, attractionDetailMapLabel, guideline2, ivHubIcon, tvHubAddress,
          tvHubName);
    }
    // Converts the id held at the moment of the break into its resource name, for example one
    // ending in id/tv_hub_name when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
