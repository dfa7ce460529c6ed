/*
 * Binds item_ticket, whose CardView root contains a ConstraintLayout background and the image and
 * text views of one ticket card. inflate builds the hierarchy and passes it to bind, the one place
 * that resolves children. bind checks seven ids in a fixed order and builds the binding only when
 * every one is found. The object only holds references, so putting text or images into those views
 * is left to the caller.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTicketBackground;

  @NonNull
  public final ImageView ivTicketImage;

  @NonNull
  public final ImageView ivTicketTypeIcon;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseBy;

  private ItemTicketBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTicketBackground, @NonNull ImageView ivTicketImage,
      @NonNull ImageView ivTicketTypeIcon, @NonNull TextView tvCity,
      @NonNull TextView tvTicketNumber, @NonNull TextView tvTitle, @NonNull TextView tvUseBy) {
    this.rootView = rootView;
    this.clTicketBackground = clTicketBackground;
    this.ivTicketImage = ivTicketImage;
    this.ivTicketTypeIcon = ivTicketTypeIcon;
    this.tvCity = tvCity;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTitle = tvTitle;
    this.tvUseBy = tvUseBy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container without adding the view. The addView below then runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // If the first two ids are found but iv_ticket_type_icon is not, id is left at
      // R.id.iv_ticket_type_icon when the block exits, and the four later ids are never searched.
      id = R.id.cl_ticket_background;
      ConstraintLayout clTicketBackground = ViewBindings.findChildViewById(rootView, id);
      if (clTicketBackground == null) {
        break missingId;
      }

      id = R.id.iv_ticket_image;
      ImageView ivTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketImage == null) {
        break missingId;
      }

      id = R.id.iv_ticket_type_icon;
      ImageView ivTicketTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_by;
      TextView tvUseBy = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView.
      return new ItemTicketBinding((CardView) rootView, clTicketBackground, ivTicketImage,
          ivTicketTypeIcon, tvCity, tvTicketNumber, tvTitle, tvUseBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
