/*
 * Binds the location_request_cancelable_rationale layout into final public fields: a
 * ConstraintLayout root, two AppCompatButton views, an ImageView and an AppCompatTextView. Callers
 * get an instance from either inflate overload or by calling bind on a view that is already
 * inflated. Both paths end in bind, which checks the four ids in order and throws for the first
 * one absent.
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

public final class LocationRequestCancelableRationaleBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acknowledgeRationaleButton;

  @NonNull
  public final AppCompatButton cancelRationaleButton;

  @NonNull
  public final ImageView locationRequestRationleImage;

  @NonNull
  public final AppCompatTextView permissionHeader;

  private LocationRequestCancelableRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acknowledgeRationaleButton,
      @NonNull AppCompatButton cancelRationaleButton,
      @NonNull ImageView locationRequestRationleImage,
      @NonNull AppCompatTextView permissionHeader) {
    this.rootView = rootView;
    this.acknowledgeRationaleButton = acknowledgeRationaleButton;
    this.cancelRationaleButton = cancelRationaleButton;
    this.locationRequestRationleImage = locationRequestRationleImage;
    this.permissionHeader = permissionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRequestCancelableRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRequestCancelableRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; attaching happens below so that
    // both cases share one path.
    View root = inflater.inflate(R.layout.location_request_cancelable_rationale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRequestCancelableRationaleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The label lets any failed lookup jump straight to the error path. Each step assigns id
    // before searching, so the error always names the lookup that failed rather than an earlier
    // one.
    missingId: {
      id = R.id.acknowledge_rationale_button;
      AppCompatButton acknowledgeRationaleButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeRationaleButton == null) {
        break missingId;
      }

      id = R.id.cancel_rationale_button;
      AppCompatButton cancelRationaleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRationaleButton == null) {
        break missingId;
      }

      id = R.id.location_request_rationle_image;
      ImageView locationRequestRationleImage = ViewBindings.findChildViewById(rootView, id);
      if (locationRequestRationleImage == null) {
        break missingId;
      }

      id = R.id.permission_header;
      AppCompatTextView permissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LocationRequestCancelableRationaleBinding((ConstraintLayout) rootView,
          acknowledgeRationaleButton, cancelRationaleButton, locationRequestRationleImage,
          permissionHeader);
    }
    // The message is the fixed prefix followed by the full resource name, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
