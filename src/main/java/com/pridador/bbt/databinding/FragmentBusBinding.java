/*
 * Holds the bus details layout's ConstraintLayout root plus eleven typed references: two
 * guidelines, one direction image and eight text views. Construction always passes through bind,
 * whether directly or via either inflate overload. bind checks the eleven ids in field order and
 * stops at the first miss. The error therefore names only that one view, even when several are
 * absent.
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

/** Bus View Binding */
public final class FragmentBusBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Guidelines are invisible positioning helpers of ConstraintLayout, yet both are still required
 * here. A layout without this id fails binding just like one missing a visible child.
 */
@NonNull public final Guideline guideline5;

@NonNull public final Guideline guideline6;

@NonNull public final ImageView ivDirection;

@NonNull public final TextView tvDirection;

@NonNull public final TextView tvDriver;

@NonNull public final TextView tvDriverText;

@NonNull public final TextView tvLabelBusDirection;

@NonNull public final TextView tvLastUpdated;

@NonNull public final TextView tvLastUpdatedTime;

@NonNull public final TextView tvLicensePlate;

@NonNull public final TextView tvLicensePlateText;

private FragmentBusBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Guideline guideline5,
    @NonNull Guideline guideline6,
    @NonNull ImageView ivDirection,
    @NonNull TextView tvDirection,
    @NonNull TextView tvDriver,
    @NonNull TextView tvDriverText,
    @NonNull TextView tvLabelBusDirection,
    @NonNull TextView tvLastUpdated,
    @NonNull TextView tvLastUpdatedTime,
    @NonNull TextView tvLicensePlate,
    @NonNull TextView tvLicensePlateText) {
  this.rootView = rootView;
  this.guideline5 = guideline5;
  this.guideline6 = guideline6;
  this.ivDirection = ivDirection;
  this.tvDirection = tvDirection;
  this.tvDriver = tvDriver;
  this.tvDriverText = tvDriverText;
  this.tvLabelBusDirection = tvLabelBusDirection;
  this.tvLastUpdated = tvLastUpdated;
  this.tvLastUpdatedTime = tvLastUpdatedTime;
  this.tvLicensePlate = tvLicensePlate;
  this.tvLicensePlateText = tvLicensePlateText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the inflated root gets no layout parameters from a container. The caller must
  // attach it to a container itself.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentBusBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_bus, parent, false);
  if (attachToParent) {
    // addView reuses the layout parameters already built from parent during inflation. In both
    // cases bind then runs on the same root.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentBusBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.guideline5;
    // findChildViewById searches below the root for the id and returns null when nothing matches.
    // That null is the only thing that routes control to the break.
    Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
    if (guideline5 == null) {
      break missingId;
    }

    id = R.id.guideline6;
    Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
    if (guideline6 == null) {
      break missingId;
    }

    id = R.id.iv_direction;
    ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
    if (ivDirection == null) {
      break missingId;
    }

    id = R.id.tv_direction;
    TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
    if (tvDirection == null) {
      break missingId;
    }

    id = R.id.tv_driver;
    TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
    if (tvDriver == null) {
      break missingId;
    }

    id = R.id.tv_driver_text;
    TextView tvDriverText = ViewBindings.findChildViewById(rootView, id);
    if (tvDriverText == null) {
      break missingId;
    }

    id = R.id.tv_label_bus_direction;
    TextView tvLabelBusDirection = ViewBindings.findChildViewById(rootView, id);
    if (tvLabelBusDirection == null) {
      break missingId;
    }

    id = R.id.tv_last_updated;
    TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
    if (tvLastUpdated == null) {
      break missingId;
    }

    id = R.id.tv_last_updated_time;
    TextView tvLastUpdatedTime = ViewBindings.findChildViewById(rootView, id);
    if (tvLastUpdatedTime == null) {
      break missingId;
    }

    id = R.id.tv_license_plate;
    TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
    if (tvLicensePlate == null) {
      break missingId;
    }

    id = R.id.tv_license_plate_text;
    TextView tvLicensePlateText = ViewBindings.findChildViewById(rootView, id);
    if (tvLicensePlateText == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded, so each field is non-null as annotated. This cast
    // requires the layout root to be a ConstraintLayout, otherwise it throws a ClassCastException.
    return new FragmentBusBinding((ConstraintLayout) rootView, guideline5, guideline6, ivDirection,
        tvDirection, tvDriver, tvDriverText, tvLabelBusDirection, tvLastUpdated, tvLastUpdatedTime,
        tvLicensePlate, tvLicensePlateText);
  }
  // Example: if only tv_driver_text is missing, id still holds R.id.tv_driver_text when the break
  // leaves the block. The message then ends with "id/tv_driver_text".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
