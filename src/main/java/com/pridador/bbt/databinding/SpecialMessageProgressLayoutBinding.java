/*
 * Binds the progress overlay, whose root is a FrameLayout holding a ProgressBar; inflate passes
 * the new root to bind, which finds the bar by id and throws NullPointerException if it is not
 * there.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class SpecialMessageProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar appProgress;

  @NonNull
  public final FrameLayout appProgressLayout;

  private SpecialMessageProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar appProgress, @NonNull FrameLayout appProgressLayout) {
    this.rootView = rootView;
    this.appProgress = appProgress;
    this.appProgressLayout = appProgressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialMessageProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialMessageProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment is done separately, so the root passed to
    // bind is the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.special_message_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialMessageProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_progress;
      ProgressBar appProgress = ViewBindings.findChildViewById(rootView, id);
      if (appProgress == null) {
        break missingId;
      }

      // appProgressLayout is the root view itself rather than a child, so it needs no lookup, and
      // this field and getRoot() return the same object.
      FrameLayout appProgressLayout = (FrameLayout) rootView;

      return new SpecialMessageProgressLayoutBinding((FrameLayout) rootView, appProgress,
          appProgressLayout);
    }
    // Reached only through the break, when id still holds R.id.app_progress, the one lookup here
    // that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
