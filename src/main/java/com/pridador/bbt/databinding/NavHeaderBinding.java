/*
 * Binds the navigation header layout: two title texts inside a title container, a guideline, and a
 * city-name text. The inflate overloads inflate it and then call bind. bind finds those five
 * children in order and returns a holder only when all are present; the first missing one is named
 * in a thrown exception.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navHeaderTitleBig;

  @NonNull
  public final TextView navHeaderTitleBus;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Guideline topFirstRowButtonsGuideline;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be that
   * class or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final AppCompatTextView tvNavigationHeaderCityName;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView navHeaderTitleBig,
      @NonNull TextView navHeaderTitleBus, @NonNull LinearLayout titleContainer,
      @NonNull Guideline topFirstRowButtonsGuideline,
      @NonNull AppCompatTextView tvNavigationHeaderCityName) {
    this.rootView = rootView;
    this.navHeaderTitleBig = navHeaderTitleBig;
    this.navHeaderTitleBus = navHeaderTitleBus;
    this.titleContainer = titleContainer;
    this.topFirstRowButtonsGuideline = topFirstRowButtonsGuideline;
    this.tvNavigationHeaderCityName = tvNavigationHeaderCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the header root, not the parent. When
    // requested, the header is added to the parent just after.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.nav_header_title_big;
      TextView navHeaderTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTitleBig == null) {
        break missingId;
      }

      id = R.id.nav_header_title_bus;
      TextView navHeaderTitleBus = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTitleBus == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The guideline is required like the visible views; a layout without it fails bind.
      id = R.id.top_first_row_buttons_guideline;
      Guideline topFirstRowButtonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topFirstRowButtonsGuideline == null) {
        break missingId;
      }

      id = R.id.tv_navigation_header_city_name;
      AppCompatTextView tvNavigationHeaderCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationHeaderCityName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type passes the lookups and then fails
      // on this cast.
      return new NavHeaderBinding((ConstraintLayout) rootView, navHeaderTitleBig, navHeaderTitleBus,
          titleContainer, topFirstRowButtonsGuideline, tvNavigationHeaderCityName);
    }
    // Example: if title_container is absent, the lookups stop there and the message carries its
    // resource name; the guideline and city text are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
