/*
 * Binds a single route tab, a FrameLayout root wrapping one MaterialButton. inflate delegates to
 * bind, which either finds the button by id and returns the binding or throws a
 * NullPointerException naming mb_route.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRouteTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton mbRoute;

  private ItemRouteTabBinding(@NonNull FrameLayout root, @NonNull MaterialButton mbRoute) {
    this.root = root;
    this.mbRoute = mbRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_route_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.mb_route;
      MaterialButton mbRoute = ViewBindings.findChildViewById(rootView, id);
      if (mbRoute == null) {
        break missingId;
      }

      // With one child there is only one possible failure, so the exception after the block can
      // only name mb_route. The FrameLayout cast throws ClassCastException for any other root
      // type.
      return new ItemRouteTabBinding((FrameLayout) rootView, mbRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
