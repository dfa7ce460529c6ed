/*
 * Wraps the fragment_manage layout, whose root is a FrameLayout, and exposes its one
 * ManageScreenComponent child as a field. Both inflate overloads end in bind, and callers with an
 * already inflated root can call bind directly. On every path the child is looked up before the
 * object is built, so the public field is never null.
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
import com.pridador.bbt.manage.redesigncomponents.ManageScreenComponent;

public final class FragmentManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ManageScreenComponent manageScreenComponent;

  private FragmentManageBinding(@NonNull FrameLayout rootView,
      @NonNull ManageScreenComponent manageScreenComponent) {
    this.rootView = rootView;
    this.manageScreenComponent = manageScreenComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.manage_screen_component;
      // findChildViewById looks through the root's descendants, so the component may sit at any
      // depth below the FrameLayout.
      ManageScreenComponent manageScreenComponent = ViewBindings.findChildViewById(rootView, id);
      if (manageScreenComponent == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's FrameLayout root; any other root type throws
      // ClassCastException here.
      return new FragmentManageBinding((FrameLayout) rootView, manageScreenComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
