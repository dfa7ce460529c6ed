/*
 * Binds item_ticket_detail, whose root is a FlipLayout. Unlike the other bindings it looks up no
 * children: flipContainer and the private root are the same object.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.bbt.R;

import uk.co.zalnovia.uicomponents.fliplayout.FlipLayout;

public final class ItemTicketDetailBinding implements ViewBinding {
  @NonNull
  private final FlipLayout rootView;

  @NonNull
  public final FlipLayout flipContainer;

  private ItemTicketDetailBinding(@NonNull FlipLayout rootView,
      @NonNull FlipLayout flipContainer) {
    this.rootView = rootView;
    this.flipContainer = flipContainer;
  }

  @Override
  @NonNull
  public FlipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailBinding bind(@NonNull View rootView) {
    // This check is needed because @NonNull is not enforced at run time; without it a null root
    // would pass the casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root itself rather than found by id, so it exists whenever the cast succeeds;
    // a root that is not a FlipLayout throws ClassCastException here.
    FlipLayout flipContainer = (FlipLayout) rootView;

    return new ItemTicketDetailBinding((FlipLayout) rootView, flipContainer);
  }
}
