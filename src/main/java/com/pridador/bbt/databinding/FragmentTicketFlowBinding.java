/*
 * Holds typed references to the views of the fragment_ticket_flow layout: a ConstraintLayout root
 * with five Guidelines, two LinearLayouts and two ImageViews. Callers get an instance either by
 * inflating through inflate, which always ends in bind, or by passing an already inflated root
 * straight to bind. bind looks up each required child by id and builds the object only once every
 * lookup has succeeded, so every public field is non-null for the life of the binding.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentTicketFlowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout hasTicket;

  @NonNull
  public final ImageView ivHasTicket;

  @NonNull
  public final ImageView ivNeedsTicket;

  @NonNull
  public final LinearLayout needsTicket;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topFirstRowButtonsGuideline;

  /**
   * Private, so bind is the only way to build one, and bind passes each argument only after it was
   * found in the layout.
   */
  private FragmentTicketFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline guideline, @NonNull LinearLayout hasTicket,
      @NonNull ImageView ivHasTicket, @NonNull ImageView ivNeedsTicket,
      @NonNull LinearLayout needsTicket, @NonNull Guideline startGuideline,
      @NonNull Guideline topFirstRowButtonsGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.hasTicket = hasTicket;
    this.ivHasTicket = ivHasTicket;
    this.ivNeedsTicket = ivNeedsTicket;
    this.needsTicket = needsTicket;
    this.startGuideline = startGuideline;
    this.topFirstRowButtonsGuideline = topFirstRowButtonsGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for that container. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketFlowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the one being tried, so the exception
      // names the first missing id; if only has_ticket is absent, the first three succeed and the
      // break leaves id at R.id.has_ticket.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.has_ticket;
      LinearLayout hasTicket = ViewBindings.findChildViewById(rootView, id);
      if (hasTicket == null) {
        break missingId;
      }

      id = R.id.iv_has_ticket;
      ImageView ivHasTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivHasTicket == null) {
        break missingId;
      }

      id = R.id.iv_needs_ticket;
      ImageView ivNeedsTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedsTicket == null) {
        break missingId;
      }

      id = R.id.needs_ticket;
      LinearLayout needsTicket = ViewBindings.findChildViewById(rootView, id);
      if (needsTicket == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_first_row_buttons_guideline;
      Guideline topFirstRowButtonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topFirstRowButtonsGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentTicketFlowBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuideline, guideline, hasTicket, ivHasTicket, ivNeedsTicket, needsTicket,
          startGuideline, topFirstRowButtonsGuideline);
    }
    // getResourceName gives the package:type/entry form, so in the case above the message ends in
    // id/has_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
