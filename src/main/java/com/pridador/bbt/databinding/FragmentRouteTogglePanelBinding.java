/*
 * Inflates the route toggle panel layout and keeps direct references to its three buttons. Both
 * inflate overloads end in bind, which looks up every required child by id and throws if any is
 * missing. Only after all lookups succeed does bind call the private constructor, so a binding
 * object exists only with all fields non-null.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentRouteTogglePanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button buttonBlue;

  @NonNull
  public final Button buttonGreen;

  @NonNull
  public final Button buttonRed;

  private FragmentRouteTogglePanelBinding(@NonNull FrameLayout root, @NonNull Button buttonBlue,
      @NonNull Button buttonGreen, @NonNull Button buttonRed) {
    this.root = root;
    this.buttonBlue = buttonBlue;
    this.buttonGreen = buttonGreen;
    this.buttonRed = buttonRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRouteTogglePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteTogglePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The parent is still passed so the root gets
    // layout params built for it, and the add happens below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_route_toggle_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteTogglePanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.button_blue;
      Button buttonBlue = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlue == null) {
        break missingId;
      }

      id = R.id.button_green;
      Button buttonGreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreen == null) {
        break missingId;
      }

      id = R.id.button_red;
      Button buttonRed = ViewBindings.findChildViewById(rootView, id);
      if (buttonRed == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new FragmentRouteTogglePanelBinding((FrameLayout) rootView, buttonBlue, buttonGreen,
          buttonRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
