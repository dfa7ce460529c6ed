/*
 * Binds one stop row: a ConstraintLayout root with twelve children, among them a decoration view,
 * icons for first and last bus and several text views. inflate hands the root to bind, which
 * resolves the children by id strictly in declaration order and throws at the first one not found.
 * The private constructor then receives every child in that same order. Adding a view means
 * changing the fields, the constructor's parameter list, a lookup step and the constructor call
 * together.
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

public final class ItemStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so whatever widget class carries decor_route in the layout is accepted
   * without needing a narrower type.
   */
  @NonNull
  public final View decorRoute;

  /**
   * Bound as an ImageView, so the view carrying guideline_bottom_alignment must be an ImageView or
   * a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView guidelineBottomAlignment;

  @NonNull
  public final ImageView ivIconFirstBus;

  @NonNull
  public final ImageView ivIconLastBus;

  @NonNull
  public final TextView tvFirstBus;

  @NonNull
  public final TextView tvLastBus;

  @NonNull
  public final TextView tvNextBus1;

  @NonNull
  public final TextView tvNextBus2;

  @NonNull
  public final TextView tvNextBus3;

  @NonNull
  public final TextView tvStopFrequency;

  @NonNull
  public final TextView tvStopTitle;

  @NonNull
  public final TextView tvViewRoute;

  /**
   * Parameter order matches the order in which bind looks the views up. With thirteen arguments of
   * repeating types, swapping two TextViews would still compile, so the call in bind must keep the
   * same order.
   */
  private ItemStopBinding(@NonNull ConstraintLayout root, @NonNull View decorRoute,
      @NonNull ImageView guidelineBottomAlignment, @NonNull ImageView ivIconFirstBus,
      @NonNull ImageView ivIconLastBus, @NonNull TextView tvFirstBus, @NonNull TextView tvLastBus,
      @NonNull TextView tvNextBus1, @NonNull TextView tvNextBus2, @NonNull TextView tvNextBus3,
      @NonNull TextView tvStopFrequency, @NonNull TextView tvStopTitle,
      @NonNull TextView tvViewRoute) {
    this.root = root;
    this.decorRoute = decorRoute;
    this.guidelineBottomAlignment = guidelineBottomAlignment;
    this.ivIconFirstBus = ivIconFirstBus;
    this.ivIconLastBus = ivIconLastBus;
    this.tvFirstBus = tvFirstBus;
    this.tvLastBus = tvLastBus;
    this.tvNextBus1 = tvNextBus1;
    this.tvNextBus2 = tvNextBus2;
    this.tvNextBus3 = tvNextBus3;
    this.tvStopFrequency = tvStopFrequency;
    this.tvStopTitle = tvStopTitle;
    this.tvViewRoute = tvViewRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.decor_route;
      View decorRoute = ViewBindings.findChildViewById(rootView, id);
      if (decorRoute == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_alignment;
      ImageView guidelineBottomAlignment = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomAlignment == null) {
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

      // Lookup order decides which id the exception names. If both tv_next_bus_2 and tv_stop_title
      // are missing, bind breaks at tv_next_bus_2 first and never reaches the later check.
      id = R.id.tv_next_bus_1;
      TextView tvNextBus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBus1 == null) {
        break missingId;
      }

      id = R.id.tv_next_bus_2;
      TextView tvNextBus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBus2 == null) {
        break missingId;
      }

      id = R.id.tv_next_bus_3;
      TextView tvNextBus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBus3 == null) {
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

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemStopBinding((ConstraintLayout) rootView, decorRoute, guidelineBottomAlignment,
          ivIconFirstBus, ivIconLastBus, tvFirstBus, tvLastBus, tvNextBus1, tvNextBus2, tvNextBus3,
          tvStopFrequency, tvStopTitle, tvViewRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
