/*
 * Binds the progress_layout layout, a FrameLayout root containing a ProgressBar. bind finds the
 * ProgressBar by id. The FrameLayout field is taken as the root itself rather than looked up, so
 * getRoot and appProgressLayout refer to the same object. The inflate overloads build the tree and
 * delegate to bind.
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

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar appProgress;

  /**
   * Same object as rootView; both are assigned from the one root in bind.
   */
  @NonNull
  public final FrameLayout appProgressLayout;

  private ProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar appProgress,
      @NonNull FrameLayout appProgressLayout) {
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
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Only app_progress can break out here, so the error path can name only that id.
    missingId: {
      id = R.id.app_progress;
      ProgressBar appProgress = ViewBindings.findChildViewById(rootView, id);
      if (appProgress == null) {
        break missingId;
      }

      // The root itself carries this field, so it is taken by casting rootView rather than
      // searched for among its children.
      FrameLayout appProgressLayout = (FrameLayout) rootView;

      return new ProgressLayoutBinding((FrameLayout) rootView, appProgress, appProgressLayout);
    }
    // Converts the missing id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
