/*
 * Binds item_route_button, a FrameLayout root wrapping a single MaterialButton. Both inflate
 * overloads end in bind, which finds the button by id under the root. If the button is absent,
 * bind fails with a NullPointerException naming that id, so mbRoute is never null on a returned
 * binding.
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

public final class ItemRouteButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton mbRoute;

  private ItemRouteButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton mbRoute) {
    this.rootView = rootView;
    this.mbRoute = mbRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a container;
    // use the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_route_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteButtonBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mb_route;
      MaterialButton mbRoute = ViewBindings.findChildViewById(rootView, id);
      if (mbRoute == null) {
        break missingId;
      }

      return new ItemRouteButtonBinding((FrameLayout) rootView, mbRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
