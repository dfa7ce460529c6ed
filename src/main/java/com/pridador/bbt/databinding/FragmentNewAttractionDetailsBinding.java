/*
 * Holds the ConstraintLayout root of fragment_new_attraction_details together with its
 * AttractionDetailsScreen child, exposed as screenLayout. An inflate overload creates the views
 * and hands the root to bind. bind confirms the child is present, casts the root and builds the
 * holder, and throws instead of returning a holder with a null field.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.attractions.redesigncomponents.AttractionDetailsScreen;

public final class FragmentNewAttractionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttractionDetailsScreen screenLayout;

  private FragmentNewAttractionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttractionDetailsScreen screenLayout) {
    this.rootView = rootView;
    this.screenLayout = screenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only resolves the root's layout params; the view joins the parent in
    // the next step, and only when attachToParent is true, which then requires a parent.
    View root = inflater.inflate(R.layout.fragment_new_attraction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAttractionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.screenLayout;
      // The result is typed by the assignment; if the view with this id had a different class, the
      // assignment would throw ClassCastException rather than return null.
      AttractionDetailsScreen screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the getRoot return type; the cast fails for
      // any other root.
      return new FragmentNewAttractionDetailsBinding((ConstraintLayout) rootView, screenLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
