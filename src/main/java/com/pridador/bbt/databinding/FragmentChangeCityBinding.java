/*
 * Keeps a typed reference to the single TextView of the fragment_change_city layout, alongside its
 * ConstraintLayout root. The inflate overloads build the view and hand it to bind. bind throws a
 * NullPointerException naming changeCityTextView when that child cannot be found.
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

public final class FragmentChangeCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeCityTextView;

  private FragmentChangeCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeCityTextView) {
    this.rootView = rootView;
    this.changeCityTextView = changeCityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The only required child, so it is the only id the error can name.
      id = R.id.changeCityTextView;
      TextView changeCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeCityTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds. A different root type
      // throws ClassCastException.
      return new FragmentChangeCityBinding((ConstraintLayout) rootView, changeCityTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
