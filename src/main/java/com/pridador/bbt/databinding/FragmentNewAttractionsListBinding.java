/*
 * Gives typed access to the fragment_new_attractions_list layout: its ConstraintLayout root and
 * the NewAttractionsListComponent child named attractionsList. Layout inflation flows through an
 * inflate overload into bind, which is also usable alone on a root that was inflated elsewhere.
 * bind looks the child up, throws if it is absent and otherwise constructs the holder, so both
 * fields are non-null.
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
import com.pridador.bbt.attractions.redesigncomponents.NewAttractionsListComponent;

public final class FragmentNewAttractionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewAttractionsListComponent attractionsList;

  private FragmentNewAttractionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewAttractionsListComponent attractionsList) {
    this.rootView = rootView;
    this.attractionsList = attractionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAttractionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAttractionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload calls this with a null parent and false, so the root is created
    // without a parent and its layout params are not resolved against one.
    View root = inflater.inflate(R.layout.fragment_new_attractions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAttractionsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attractionsList;
      // Only descendants of the root are searched; a view with this id outside the root is not
      // found.
      NewAttractionsListComponent attractionsList = ViewBindings.findChildViewById(rootView, id);
      if (attractionsList == null) {
        break missingId;
      }

      // Each call to bind looks the child up again and builds a new holder; the fields are set
      // once and cannot change later.
      return new FragmentNewAttractionsListBinding((ConstraintLayout) rootView, attractionsList);
    }
    // Here id still holds R.id.attractionsList, the only id checked, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
