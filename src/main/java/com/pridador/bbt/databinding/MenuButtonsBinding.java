/*
 * Binds a row of four menu entries (explore, offers, routes and tickets), each a linear layout the
 * caller can attach click handling to. Creation goes through inflate, which ends in bind, or
 * through bind on an existing root. bind looks the entries up in that order and fails with the
 * name of the first one it cannot find.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class MenuButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are containers rather than Button widgets, so any click listener must be set
   * on these layouts.
   */
  @NonNull
  public final LinearLayout btnExplore;

  @NonNull
  public final LinearLayout btnOffers;

  @NonNull
  public final LinearLayout btnRoutes;

  @NonNull
  public final LinearLayout btnTickets;

  private MenuButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnExplore,
      @NonNull LinearLayout btnOffers, @NonNull LinearLayout btnRoutes,
      @NonNull LinearLayout btnTickets) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnOffers = btnOffers;
    this.btnRoutes = btnRoutes;
    this.btnTickets = btnTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching separately keeps the returned view as the menu root, which
    // bind needs. When requested, addView then places it as the parent's last child.
    View root = inflater.inflate(R.layout.menu_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_explore;
      // A view with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment instead of with the missing-view message.
      LinearLayout btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_offers;
      LinearLayout btnOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnOffers == null) {
        break missingId;
      }

      id = R.id.btn_routes;
      LinearLayout btnRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutes == null) {
        break missingId;
      }

      id = R.id.btn_tickets;
      LinearLayout btnTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnTickets == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast after all four
      // lookups succeed.
      return new MenuButtonsBinding((LinearLayout) rootView, btnExplore, btnOffers, btnRoutes,
          btnTickets);
    }
    // Reached only after a break, so id is the first absent entry. For example, a missing
    // btn_routes stops the checks before btn_tickets is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
