/*
 * Gives typed access to the rationale_switch_city layout: a header text, a LinearLayout holding
 * the stay and switch buttons, and an image. inflate creates the tree and passes its root to bind,
 * which finds each child by id, stops at the first one missing, and otherwise builds the instance
 * through the private constructor. All fields are final, so each instance stays tied to the one
 * view tree it was bound to.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class RationaleSwitchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView permissionHeader;

  /**
   * The container of the two buttons, bound as well so it can be reached as a whole.
   */
  @NonNull
  public final LinearLayout rationaleButtonLayout;

  @NonNull
  public final AppCompatButton stayButton;

  @NonNull
  public final AppCompatButton switchButton;

  @NonNull
  public final ImageView switchCityRationaleImage;

  private RationaleSwitchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView permissionHeader, @NonNull LinearLayout rationaleButtonLayout,
      @NonNull AppCompatButton stayButton, @NonNull AppCompatButton switchButton,
      @NonNull ImageView switchCityRationaleImage) {
    this.rootView = rootView;
    this.permissionHeader = permissionHeader;
    this.rationaleButtonLayout = rationaleButtonLayout;
    this.stayButton = stayButton;
    this.switchButton = switchButton;
    this.switchCityRationaleImage = switchCityRationaleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RationaleSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attach is given, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RationaleSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent; the parent, if any,
    // only provides layout parameters here.
    View root = inflater.inflate(R.layout.rationale_switch_city, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RationaleSwitchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.permission_header;
      // Each local has a concrete type, so a view found under this id but of another class throws
      // ClassCastException on assignment rather than returning null.
      AppCompatTextView permissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionHeader == null) {
        break missingId;
      }

      id = R.id.rationale_button_layout;
      LinearLayout rationaleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rationaleButtonLayout == null) {
        break missingId;
      }

      id = R.id.stay_button;
      AppCompatButton stayButton = ViewBindings.findChildViewById(rootView, id);
      if (stayButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      AppCompatButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_city_rationale_image;
      ImageView switchCityRationaleImage = ViewBindings.findChildViewById(rootView, id);
      if (switchCityRationaleImage == null) {
        break missingId;
      }

      // All five views exist at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new RationaleSwitchCityBinding((ConstraintLayout) rootView, permissionHeader,
          rationaleButtonLayout, stayButton, switchButton, switchCityRationaleImage);
    }
    // The message carries the full resource name of the failed id, for example one ending in
    // id/stay_button when only that button is absent.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
