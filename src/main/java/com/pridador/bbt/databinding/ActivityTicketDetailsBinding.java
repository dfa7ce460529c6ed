/*
 * Gives typed access to the views of the activity_ticket_details layout: inflate builds the tree
 * and bind resolves a guideline, two images and a RecyclerView by id. bind fails with
 * NullPointerException naming the first id it cannot find, and casts the root to
 * CoordinatorLayout, which is reachable only through getRoot.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivTicketBackground;

  @NonNull
  public final ImageView ivTicketDetailsTitle;

  @NonNull
  public final RecyclerView rvTicketDetails;

  private ActivityTicketDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivTicketBackground,
      @NonNull ImageView ivTicketDetailsTitle, @NonNull RecyclerView rvTicketDetails) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivTicketBackground = ivTicketBackground;
    this.ivTicketDetailsTitle = ivTicketDetailsTitle;
    this.rvTicketDetails = rvTicketDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below so the layout root,
    // not parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing child still leaves the inflated view attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order, starting with guideline3, is reported.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_ticket_background;
      ImageView ivTicketBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketBackground == null) {
        break missingId;
      }

      id = R.id.iv_ticket_details_title;
      ImageView ivTicketDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDetailsTitle == null) {
        break missingId;
      }

      id = R.id.rv_ticket_details;
      RecyclerView rvTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketDetails == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root of another class fails
      // with ClassCastException instead of the missing-view error.
      return new ActivityTicketDetailsBinding((CoordinatorLayout) rootView, guideline3,
          ivTicketBackground, ivTicketDetailsTitle, rvTicketDetails);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
