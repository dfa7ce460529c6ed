/*
 * Binds a LinearLayout root with two material buttons, three plain Views, a hub image, two
 * RecyclerViews and three text views. bind resolves all eleven in field order and returns only
 * when every one is present. The first miss ends the labeled block and raises an exception naming
 * that id. Every field is final and set once, so a binding keeps referring to the view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

/** Hub View Binding */
public final class FragmentHubBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull public final MaterialButton btnDirections;

@NonNull public final MaterialButton btnShowStop;

/**
 * Typed as plain View, so any widget class at this id satisfies the lookup; only absence fails.
 */
@NonNull public final View decorTop;

@NonNull public final View dividerAttractions;

@NonNull public final View dividerStops;

@NonNull public final ImageView ivHub;

/**
 * The binding holds only the RecyclerView. Setting its adapter and layout manager is left to
 * whoever uses the binding.
 */
@NonNull public final RecyclerView rvAttractions;

@NonNull public final RecyclerView rvStops;

/**
 * Required even if it is hidden at run time. The lookup depends on presence in the layout, not on
 * visibility.
 */
@NonNull public final TextView tvDisruptionStopClosed;

@NonNull public final TextView tvHubSubTitle;

@NonNull public final TextView tvHubTitle;

private FragmentHubBinding(
    @NonNull LinearLayout rootView,
    @NonNull MaterialButton btnDirections,
    @NonNull MaterialButton btnShowStop,
    @NonNull View decorTop,
    @NonNull View dividerAttractions,
    @NonNull View dividerStops,
    @NonNull ImageView ivHub,
    @NonNull RecyclerView rvAttractions,
    @NonNull RecyclerView rvStops,
    @NonNull TextView tvDisruptionStopClosed,
    @NonNull TextView tvHubSubTitle,
    @NonNull TextView tvHubTitle) {
  this.rootView = rootView;
  this.btnDirections = btnDirections;
  this.btnShowStop = btnShowStop;
  this.decorTop = decorTop;
  this.dividerAttractions = dividerAttractions;
  this.dividerStops = dividerStops;
  this.ivHub = ivHub;
  this.rvAttractions = rvAttractions;
  this.rvStops = rvStops;
  this.tvDisruptionStopClosed = tvDisruptionStopClosed;
  this.tvHubSubTitle = tvHubSubTitle;
  this.tvHubTitle = tvHubTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent and no attach, the root has no container layout parameters until the caller
  // adds it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHubBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_hub, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentHubBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.btn_directions;
    // Expected to be a MaterialButton. Any other widget class at this id fails the cast on
    // assignment with a ClassCastException.
    MaterialButton btnDirections = ViewBindings.findChildViewById(rootView, id);
    if (btnDirections == null) {
      break missingId;
    }

    id = R.id.btn_show_stop;
    MaterialButton btnShowStop = ViewBindings.findChildViewById(rootView, id);
    if (btnShowStop == null) {
      break missingId;
    }

    id = R.id.decor_top;
    View decorTop = ViewBindings.findChildViewById(rootView, id);
    if (decorTop == null) {
      break missingId;
    }

    id = R.id.divider_attractions;
    View dividerAttractions = ViewBindings.findChildViewById(rootView, id);
    if (dividerAttractions == null) {
      break missingId;
    }

    id = R.id.divider_stops;
    View dividerStops = ViewBindings.findChildViewById(rootView, id);
    if (dividerStops == null) {
      break missingId;
    }

    id = R.id.iv_hub;
    ImageView ivHub = ViewBindings.findChildViewById(rootView, id);
    if (ivHub == null) {
      break missingId;
    }

    id = R.id.rv_attractions;
    RecyclerView rvAttractions = ViewBindings.findChildViewById(rootView, id);
    if (rvAttractions == null) {
      break missingId;
    }

    id = R.id.rv_stops;
    RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
    if (rvStops == null) {
      break missingId;
    }

    id = R.id.tv_disruption_stop_closed;
    TextView tvDisruptionStopClosed = ViewBindings.findChildViewById(rootView, id);
    if (tvDisruptionStopClosed == null) {
      break missingId;
    }

    id = R.id.tv_hub_sub_title;
    TextView tvHubSubTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvHubSubTitle == null) {
      break missingId;
    }

    id = R.id.tv_hub_title;
    TextView tvHubTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvHubTitle == null) {
      break missingId;
    }

    // The root must be a LinearLayout. Otherwise this cast throws, even though every lookup has
    // already succeeded.
    return new FragmentHubBinding((LinearLayout) rootView, btnDirections, btnShowStop, decorTop,
        dividerAttractions, dividerStops, ivHub, rvAttractions, rvStops, tvDisruptionStopClosed,
        tvHubSubTitle, tvHubTitle);
  }
  // Up to ten lookups may pass before the failing one. Only the id in effect at the break, for
  // example rv_stops, appears in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
