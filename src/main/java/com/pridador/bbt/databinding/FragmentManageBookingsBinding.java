/*
 * Binds the fragment_manage_bookings layout to a typed holder for its FrameLayout root and its
 * ManageBookingsScreen child. Inflating and binding run in one chain: an inflate overload builds
 * the view tree, optionally adds it to a parent, and passes the root to bind. bind checks that the
 * child exists and only then builds the holder, so the field is always set once construction
 * succeeds.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.bookings.ManageBookingsScreen;

public final class FragmentManageBookingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ManageBookingsScreen manageBookingsScreenComponent;

  private FragmentManageBookingsBinding(@NonNull FrameLayout rootView,
      @NonNull ManageBookingsScreen manageBookingsScreenComponent) {
    this.rootView = rootView;
    this.manageBookingsScreenComponent = manageBookingsScreenComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand gives the same tree as
    // attaching directly, while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manage_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBookingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.manage_bookings_screen_component;
      // The lookup covers every descendant of rootView but not rootView itself, so the id must
      // belong to a child view.
      ManageBookingsScreen manageBookingsScreenComponent = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingsScreenComponent == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; otherwise control leaves the labelled block with
      // id still set to the screen's id.
      return new FragmentManageBookingsBinding((FrameLayout) rootView, manageBookingsScreenComponent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
