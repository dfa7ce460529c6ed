/*
 * Keeps typed references to the fragment_attraction layout: a RecyclerView child and the
 * ConstraintLayout root. The root is exposed twice, as getRoot and as constraintLayout. bind looks
 * up only the RecyclerView and throws a NullPointerException naming its id when that view is
 * absent.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentAttractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attractionsListView;

  /**
   * The same object as rootView, set from the root in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private FragmentAttractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attractionsListView, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.attractionsListView = attractionsListView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttractionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.attractions_list_view;
      RecyclerView attractionsListView = ViewBindings.findChildViewById(rootView, id);
      if (attractionsListView == null) {
        break missingId;
      }

      // The root is not reachable through findChildViewById, which searches below it, so it is
      // taken by cast. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new FragmentAttractionBinding((ConstraintLayout) rootView, attractionsListView,
          constraintLayout);
    }
    // Only attractions_list_view can be missing at this point, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
