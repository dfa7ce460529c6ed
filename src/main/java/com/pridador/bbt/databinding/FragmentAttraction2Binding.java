/*
 * Binds an attraction detail view: a title, an overview text, an image, directions and info
 * buttons, and a barrier used in positioning them. inflate loads R.layout.fragment_attraction2 and
 * passes it to bind. bind resolves all six views, or throws a NullPointerException naming the
 * first id that was not found. The root is cast to ConstraintLayout. A successful bind yields
 * fields that are all non-null, so callers can use them without checks.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAttraction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnDirections;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvTitle;

  private FragmentAttraction2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnDirections, @NonNull MaterialButton btnInfo,
      @NonNull ImageView ivImage, @NonNull TextView tvOverview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDirections = btnDirections;
    this.btnInfo = btnInfo;
    this.ivImage = ivImage;
    this.tvOverview = tvOverview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttraction2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttraction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is never done during inflation.
    // This keeps the view handed to bind as the layout root. When attachToParent is true, parent
    // must be non-null, since it is then used to add the view.
    View root = inflater.inflate(R.layout.fragment_attraction2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttraction2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Lookups follow the order barrier, btn_directions, btn_info, iv_image, tv_overview, tv_title.
    // The id is set before each one, so if btn_info and tv_title were both missing, the exception
    // would name btn_info.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_directions;
      MaterialButton btnDirections = ViewBindings.findChildViewById(rootView, id);
      if (btnDirections == null) {
        break missingId;
      }

      id = R.id.btn_info;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, so a root of another type
      // fails with a ClassCastException instead.
      return new FragmentAttraction2Binding((ConstraintLayout) rootView, barrier, btnDirections,
          btnInfo, ivImage, tvOverview, tvTitle);
    }
    // Maps the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
