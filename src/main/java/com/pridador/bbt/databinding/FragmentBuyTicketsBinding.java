/*
 * Keeps a typed reference to the single TextView of the fragment_buy_tickets layout, alongside its
 * ConstraintLayout root. The inflate overloads create the layout and pass it to bind. bind fails
 * with a NullPointerException naming buyTicketsTextView when that view is absent.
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

public final class FragmentBuyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTicketsTextView;

  private FragmentBuyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyTicketsTextView) {
    this.rootView = rootView;
    this.buyTicketsTextView = buyTicketsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. If attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyTicketsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports this id.
      id = R.id.buyTicketsTextView;
      TextView buyTicketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketsTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Any other root type throws ClassCastException.
      return new FragmentBuyTicketsBinding((ConstraintLayout) rootView, buyTicketsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
