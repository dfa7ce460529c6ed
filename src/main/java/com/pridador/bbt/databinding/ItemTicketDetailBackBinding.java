/*
 * Binds item_ticket_detail_back, a CardView root holding two ImageViews and two TextViews. bind
 * resolves the four children by id in a fixed order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads go through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ItemTicketDetailBackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrBack;

  @NonNull
  public final TextView tvTitleBack;

  @NonNull
  public final TextView tvValidFor;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ItemTicketDetailBackBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrBack, @NonNull TextView tvTitleBack, @NonNull TextView tvValidFor) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrBack = ivQrBack;
    this.tvTitleBack = tvTitleBack;
    this.tvValidFor = tvValidFor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only if attachToParent is false, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.item_ticket_detail_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailBackBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // iv_back is checked first, so if both it and tv_valid_for were missing, the message would
      // report only iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_back;
      ImageView ivQrBack = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBack == null) {
        break missingId;
      }

      id = R.id.tv_title_back;
      TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_valid_for;
      TextView tvValidFor = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemTicketDetailBackBinding((CardView) rootView, ivBack, ivQrBack, tvTitleBack,
          tvValidFor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
