/*
 * Wraps the ratioanle_request_notification layout so callers reach its two buttons, image and two
 * text views through typed final fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves each child by id in a fixed order
 * and only then calls the private constructor, so an instance exists only when every view was
 * found. bind can also wrap a tree inflated elsewhere, and getRoot always returns the view that
 * bind received.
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

public final class RatioanleRequestNotificationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acknowledgeRationaleButton;

  @NonNull
  public final AppCompatButton cancelRationaleButton;

  @NonNull
  public final ImageView notificationRequestRationaleImage;

  @NonNull
  public final AppCompatTextView permissionBody;

  @NonNull
  public final AppCompatTextView permissionHeader;

  private RatioanleRequestNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acknowledgeRationaleButton,
      @NonNull AppCompatButton cancelRationaleButton,
      @NonNull ImageView notificationRequestRationaleImage,
      @NonNull AppCompatTextView permissionBody, @NonNull AppCompatTextView permissionHeader) {
    this.rootView = rootView;
    this.acknowledgeRationaleButton = acknowledgeRationaleButton;
    this.cancelRationaleButton = cancelRationaleButton;
    this.notificationRequestRationaleImage = notificationRequestRationaleImage;
    this.permissionBody = permissionBody;
    this.permissionHeader = permissionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioanleRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioanleRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root rather than the
    // parent, while the parent still supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.ratioanle_request_notification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioanleRequestNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the error names the earliest
      // one, the acknowledge button first.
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

      id = R.id.notification_request_rationale_image;
      ImageView notificationRequestRationaleImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationRequestRationaleImage == null) {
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RatioanleRequestNotificationBinding((ConstraintLayout) rootView,
          acknowledgeRationaleButton, cancelRationaleButton, notificationRequestRationaleImage,
          permissionBody, permissionHeader);
    }
    // id still holds the failed lookup, so a missing permission_body gives a name ending in
    // id/permission_body for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
