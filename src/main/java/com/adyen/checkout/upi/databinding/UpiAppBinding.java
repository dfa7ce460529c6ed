/*
 * Holds typed references to the views of the upi_app layout: a ConstraintLayout root plus a check
 * image, a rounded logo image and an app-name text. Both inflate methods build the view tree from
 * R.layout.upi_app and hand it to bind, which looks up each child by id. bind either returns a
 * binding or throws naming the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.adyen.checkout.upi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.upi.R;

/**
 * com.adyen.checkout.upi -> upi_app.xml
 */
@SuppressWarnings("all")
public final class UpiAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewUpiAppChecked;

  @NonNull
  public final RoundCornerImageView imageViewUpiLogo;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutUpiApp;

  @NonNull
  public final AppCompatTextView textViewUpiAppName;

  private UpiAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewUpiAppChecked, @NonNull RoundCornerImageView imageViewUpiLogo,
      @NonNull ConstraintLayout layoutUpiApp, @NonNull AppCompatTextView textViewUpiAppName) {
    this.rootView = rootView;
    this.imageViewUpiAppChecked = imageViewUpiAppChecked;
    this.imageViewUpiLogo = imageViewUpiLogo;
    this.layoutUpiApp = layoutUpiApp;
    this.textViewUpiAppName = textViewUpiAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is never attached to anything and keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own root rather than the
    // parent; attaching is done by hand below, which means attachToParent true with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.upi_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_upi_app_checked;
      ImageView imageViewUpiAppChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpiAppChecked == null) {
        break missingId;
      }

      id = R.id.imageView_upi_logo;
      RoundCornerImageView imageViewUpiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpiLogo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view message below.
      ConstraintLayout layoutUpiApp = (ConstraintLayout) rootView;

      id = R.id.textView_upi_app_name;
      AppCompatTextView textViewUpiAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpiAppName == null) {
        break missingId;
      }

      return new UpiAppBinding((ConstraintLayout) rootView, imageViewUpiAppChecked, imageViewUpiLogo,
          layoutUpiApp, textViewUpiAppName);
    }
    // Reached only through a break, when id still holds the lookup that failed, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
