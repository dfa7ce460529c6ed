/*
 * Binds the empty-tickets layout, exposing ivNoTickets, mbAddTicket, mbBuyTickets,
 * promotionContainer, tvFreeWifi, tvNoTicketsYet and viewBgHeader as final fields alongside the
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, which checks each
 * required view in a fixed order and constructs the holder only when every one is present. The
 * fields are assigned once in the private constructor, so a binding stays tied to the tree it was
 * built from.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEmptyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoTickets;

  @NonNull
  public final MaterialButton mbAddTicket;

  @NonNull
  public final MaterialButton mbBuyTickets;

  @NonNull
  public final FrameLayout promotionContainer;

  @NonNull
  public final TextView tvFreeWifi;

  @NonNull
  public final TextView tvNoTicketsYet;

  @NonNull
  public final View viewBgHeader;

  private FragmentEmptyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoTickets, @NonNull MaterialButton mbAddTicket,
      @NonNull MaterialButton mbBuyTickets, @NonNull FrameLayout promotionContainer,
      @NonNull TextView tvFreeWifi, @NonNull TextView tvNoTicketsYet, @NonNull View viewBgHeader) {
    this.rootView = rootView;
    this.ivNoTickets = ivNoTickets;
    this.mbAddTicket = mbAddTicket;
    this.mbBuyTickets = mbBuyTickets;
    this.promotionContainer = promotionContainer;
    this.tvFreeWifi = tvFreeWifi;
    this.tvNoTicketsYet = tvNoTicketsYet;
    this.viewBgHeader = viewBgHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout parameters
    // from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout's
    // own root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_empty_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyTicketsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.iv_no_tickets;
      // id already holds R.id.iv_no_tickets here, and each later view repeats this
      // assign-then-look-up pattern so the throw below reports whichever lookup failed. For
      // example, if tv_free_wifi is absent, the first four lookups succeed, id is
      // R.id.tv_free_wifi at the break, and the exception message ends with that resource's full
      // name.
      ImageView ivNoTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTickets == null) {
        break missingId;
      }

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

      id = R.id.promotion_container;
      FrameLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_wifi;
      TextView tvFreeWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeWifi == null) {
        break missingId;
      }

      id = R.id.tv_no_tickets_yet;
      TextView tvNoTicketsYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTicketsYet == null) {
        break missingId;
      }

      id = R.id.view_bg_header;
      View viewBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHeader == null) {
        break missingId;
      }

      return new FragmentEmptyTicketsBinding((ConstraintLayout) rootView, ivNoTickets, mbAddTicket,
          mbBuyTickets, promotionContainer, tvFreeWifi, tvNoTicketsYet, viewBgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
