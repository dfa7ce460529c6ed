/*
 * Binds the location_request_rationale_view layout into a ConstraintLayout root plus one
 * AppCompatButton, an ImageView and two AppCompatTextView fields, one for the header and one for
 * the body. Both inflate overloads build the tree and delegate to bind. bind finds each of the
 * four children by id, in the order the fields are declared, and builds the instance only once all
 * four are found.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class LocationRequestRationaleViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acknowledgeRationaleButton;

  @NonNull
  public final ImageView locationRequestRationaleImage;

  @NonNull
  public final AppCompatTextView permissionBody;

  @NonNull
  public final AppCompatTextView permissionHeader;

  private LocationRequestRationaleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acknowledgeRationaleButton,
      @NonNull ImageView locationRequestRationaleImage, @NonNull AppCompatTextView permissionBody,
      @NonNull AppCompatTextView permissionHeader) {
    this.rootView = rootView;
    this.acknowledgeRationaleButton = acknowledgeRationaleButton;
    this.locationRequestRationaleImage = locationRequestRationaleImage;
    this.permissionBody = permissionBody;
    this.permissionHeader = permissionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRequestRationaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRequestRationaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; the parent serves only
    // to derive the root's layout params.
    View root = inflater.inflate(R.layout.location_request_rationale_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRequestRationaleViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // On a miss, break skips construction and falls through to the throw, with id left at the
    // missing view's id.
    missingId: {
      id = R.id.acknowledge_rationale_button;
      AppCompatButton acknowledgeRationaleButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeRationaleButton == null) {
        break missingId;
      }

      id = R.id.location_request_rationale_image;
      ImageView locationRequestRationaleImage = ViewBindings.findChildViewById(rootView, id);
      if (locationRequestRationaleImage == null) {
        break missingId;
      }

      id = R.id.permission_body;
      AppCompatTextView permissionBody = ViewBindings.findChildViewById(rootView, id);
      if (permissionBody == null) {
        break missingId;
      }

      id = R.id.permission_header;
      AppCompatTextView permissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionHeader == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LocationRequestRationaleViewBinding((ConstraintLayout) rootView,
          acknowledgeRationaleButton, locationRequestRationaleImage, permissionBody,
          permissionHeader);
    }
    // Converts the failing id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
