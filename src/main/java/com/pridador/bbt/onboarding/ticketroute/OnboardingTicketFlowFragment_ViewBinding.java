/*
 * Connects the fragment's four view fields to the views in an inflated layout, and clears them
 * again on unbind. Lookups go by resource id and cast to the declared type. A missing view or a
 * view of the wrong type fails at bind time, with an error message that names the field.
 */
package com.pridador.bbt.onboarding.ticketroute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingTicketFlowFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null on unbind, which marks the binding as used up.
   */
  private OnboardingTicketFlowFragment target;

  @UiThread
  public OnboardingTicketFlowFragment_ViewBinding(
      OnboardingTicketFlowFragment target, View source) {
    this.target = target;

    // Required lookup: fails if the layout has no view with this id or the view is not a
    // ViewGroup.
    target.hasTicketView = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_flow_has_ticket_view, "field 'hasTicketView'", ViewGroup.class);
    target.needsTicketView = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_needs_ticket_view, "field 'needsTicketView'", ViewGroup.class);
    target.hasTicketImageView = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_flow_has_ticket_image, "field 'hasTicketImageView'", ImageView.class);
    target.needsTicketImageView = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_flow_needs_ticket_image, "field 'needsTicketImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingTicketFlowFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hasTicketView = null;
    target.needsTicketView = null;
    target.hasTicketImageView = null;
    target.needsTicketImageView = null;
  }
}
