/*
 * Wraps a layout made of a single FrameLayout, with no child lookups. bind exposes that frame both
 * as the root and as appProgressLayout. inflate loads R.layout.disable_functionality_layout and
 * passes the result to bind. The only way bind can fail is a null root or a root that is not a
 * FrameLayout.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.bbt.R;

public final class DisableFunctionalityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appProgressLayout;

  private DisableFunctionalityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appProgressLayout) {
    this.rootView = rootView;
    this.appProgressLayout = appProgressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableFunctionalityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisableFunctionalityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the frame is added afterwards, and
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.disable_functionality_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisableFunctionalityLayoutBinding bind(@NonNull View rootView) {
    // No child lookups take place, so this explicit check is the only null check on the input. It
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The progress frame is the root itself, so both fields of the binding refer to the same
    // object.
    FrameLayout appProgressLayout = (FrameLayout) rootView;

    return new DisableFunctionalityLayoutBinding((FrameLayout) rootView, appProgressLayout);
  }
}
