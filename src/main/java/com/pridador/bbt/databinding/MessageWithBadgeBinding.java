/*
 * Binds the message_with_badge layout: a ConstraintLayout root holding two ImageView children, one
 * for the badge and one for the icon. inflate builds the tree and calls bind, which finds
 * message_badge and then message_icon. bind returns an instance only when both are present, and
 * otherwise throws naming the one not found.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class MessageWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageBadge;

  @NonNull
  public final ImageView messageIcon;

  private MessageWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageBadge, @NonNull ImageView messageIcon) {
    this.rootView = rootView;
    this.messageBadge = messageBadge;
    this.messageIcon = messageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done separately.
    View root = inflater.inflate(R.layout.message_with_badge, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWithBadgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A miss breaks to the throw with id still set to the lookup that failed; if message_badge is
    // absent, message_icon is never searched.
    missingId: {
      id = R.id.message_badge;
      ImageView messageBadge = ViewBindings.findChildViewById(rootView, id);
      if (messageBadge == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new MessageWithBadgeBinding((ConstraintLayout) rootView, messageBadge, messageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
