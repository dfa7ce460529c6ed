/*
 * Gives typed access to the offers layout: its ConstraintLayout root and the offersTextView text
 * view. Callers either inflate a new tree, optionally attaching it to a parent, or bind an
 * existing root. Both routes fail with NullPointerException naming offersTextView's id if that
 * view is absent.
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

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offersTextView;

  private FragmentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offersTextView) {
    this.rootView = rootView;
    this.offersTextView = offersTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the root is returned
    // detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.offersTextView;
      // ViewBindings.findChildViewById searches the children of the root, so a view with this id
      // set on the root itself would not be found.
      TextView offersTextView = ViewBindings.findChildViewById(rootView, id);
      if (offersTextView == null) {
        break missingId;
      }

      return new FragmentOffersBinding((ConstraintLayout) rootView, offersTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
