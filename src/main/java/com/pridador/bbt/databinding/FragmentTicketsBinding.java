/*
 * Binds the fragment_tickets layout: a CoordinatorLayout root holding two MaterialButtons, a
 * RecyclerView and one plain View. inflate creates the hierarchy and hands it to bind. bind
 * resolves the four children by id in order and returns a binding whose fields are all non-null,
 * or throws naming the first absent id.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton mbAddTicket;

  @NonNull
  public final MaterialButton mbBuyTickets;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final View view;

  private FragmentTicketsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton mbAddTicket, @NonNull MaterialButton mbBuyTickets,
      @NonNull RecyclerView rvTickets, @NonNull View view) {
    this.rootView = rootView;
    this.mbAddTicket = mbAddTicket;
    this.mbBuyTickets = mbBuyTickets;
    this.rvTickets = rvTickets;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. parent is still passed so the root gets layout
    // params for that container, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mb_add_ticket;
      MaterialButton mbAddTicket = ViewBindings.findChildViewById(rootView, id);
      if (mbAddTicket == null) {
        break missingId;
      }

      id = R.id.mb_buy_tickets;
      MaterialButton mbBuyTickets = ViewBindings.findChildViewById(rootView, id);
      if (mbBuyTickets == null) {
        break missingId;
      }

      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup succeeds whatever widget class carries the id in the
      // layout.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast throws if the root passed to
      // bind is not a CoordinatorLayout.
      return new FragmentTicketsBinding((CoordinatorLayout) rootView, mbAddTicket, mbBuyTickets,
          rvTickets, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
