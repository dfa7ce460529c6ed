/*
 * Wraps an inflated divider layout so callers can reach its root view; both inflate overloads lead
 * into bind, which only checks the root for null because the layout exposes no child views.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.bbt.R;

import java.util.Objects;

public final class NavMenuItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NavMenuItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_menu_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuItemDividerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of producing a
    // binding around null.
    Objects.requireNonNull(rootView, "rootView");
    return new NavMenuItemDividerBinding(rootView);
  }
}
