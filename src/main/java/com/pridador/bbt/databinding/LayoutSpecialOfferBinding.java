/*
 * Gives typed access to the special-offer panel: its image, body text and title. The inflate
 * overloads build the layout and pass its root to bind. bind finds the three children in order and
 * returns a holder only when all exist; otherwise it throws with the first missing id.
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

public final class LayoutSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpecialOffer;

  @NonNull
  public final TextView tvSpecialOfferText;

  @NonNull
  public final TextView tvSpecialOfferTitle;

  private LayoutSpecialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpecialOffer, @NonNull TextView tvSpecialOfferText,
      @NonNull TextView tvSpecialOfferTitle) {
    this.rootView = rootView;
    this.ivSpecialOffer = ivSpecialOffer;
    this.tvSpecialOfferText = tvSpecialOfferText;
    this.tvSpecialOfferTitle = tvSpecialOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets the parent supply layout
    // params, while the returned view stays the panel itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_special_offer, parent, false);
    if (attachToParent) {
      // Runs before bind, so the panel stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is recorded before each lookup so the failure path below can report exactly which
      // view was absent.
      id = R.id.iv_special_offer;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      ImageView ivSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_text;
      TextView tvSpecialOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferText == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_title;
      TextView tvSpecialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type passes the lookups and then
      // fails on this cast.
      return new LayoutSpecialOfferBinding((ConstraintLayout) rootView, ivSpecialOffer,
          tvSpecialOfferText, tvSpecialOfferTitle);
    }
    // Example: with the image present but tv_special_offer_text missing, id holds
    // R.id.tv_special_offer_text, and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
