/*
 * Binds a message row: a ConstraintLayout root with a ComposeView, a CardView and a read-indicator
 * image. Creating the binding runs inflate and then bind, where each child is fetched by id in
 * turn. A missing child aborts with a NullPointerException naming its resource. Only after all
 * three are found does the private constructor store them as final fields.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id like the other children; this class sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final ImageView readIndicator;

  private ItemMessageBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView,
      @NonNull CardView messageCard, @NonNull ImageView readIndicator) {
    this.root = root;
    this.composeView = composeView;
    this.messageCard = messageCard;
    this.readIndicator = readIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root with addView, which
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.message_card;
      CardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.read_indicator;
      ImageView readIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readIndicator == null) {
        break missingId;
      }

      return new ItemMessageBinding((ConstraintLayout) rootView, composeView, messageCard,
          readIndicator);
    }
    // id holds the lookup that failed. For example, it is read_indicator when the ComposeView and
    // card were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
