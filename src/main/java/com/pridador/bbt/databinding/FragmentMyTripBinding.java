/*
 * Ties the my-trip layout to a holder exposing its ConstraintLayout root and the myTripTextView
 * text view. The inflate overloads build the tree and pass the layout's root to bind. bind
 * requires that text view to exist under the root and otherwise throws NullPointerException with
 * the resource name.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentMyTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myTripTextView;

  private FragmentMyTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myTripTextView) {
    this.rootView = rootView;
    this.myTripTextView = myTripTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root. Attaching, when
    // asked, is the separate addView below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTripBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.myTripTextView;
      TextView myTripTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTripTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyTripBinding((ConstraintLayout) rootView, myTripTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
