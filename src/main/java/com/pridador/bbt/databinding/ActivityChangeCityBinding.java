/*
 * Wraps the activity_change_city layout, whose root FrameLayout is also its only bound view,
 * changeCityContainer. bind does no child lookups: it rejects a null root and then casts the root
 * for both fields.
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

public final class ActivityChangeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout changeCityContainer;

  private ActivityChangeCityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changeCityContainer) {
    this.rootView = rootView;
    this.changeCityContainer = changeCityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here as its
    // own NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself; a root of another type fails this cast with
    // ClassCastException.
    FrameLayout changeCityContainer = (FrameLayout) rootView;

    return new ActivityChangeCityBinding((FrameLayout) rootView, changeCityContainer);
  }
}
