/*
 * Binds the views of an OnboardingHaveTicketFragmentFlow to its fields, wires the button click,
 * and undoes both on unbind. The constructor looks up each id in the source view and fails if a
 * view is missing or of the wrong type. It keeps the button view so unbind can detach the
 * listener. unbind clears the target reference, nulls every bound field and removes the click
 * listener.
 */
package com.pridador.bbt.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;
import com.rd.PageIndicatorView;

public class OnboardingHaveTicketFragmentFlow_ViewBinding implements Unbinder {
  private OnboardingHaveTicketFragmentFlow target;

  /**
   * Kept separately from the target's field so the listener can be removed after that field is
   * nulled.
   */
  private View buyOrConfirmButtonView;

  @UiThread
  public OnboardingHaveTicketFragmentFlow_ViewBinding(OnboardingHaveTicketFragmentFlow target,
      View source) {
    this.target = target;

    View view;
    target.haveTicketViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_have_ticket_viewpager, "field 'haveTicketViewpager'", OnboardingViewPager.class);
    // One lookup serves both the field and the click handler. The description names both for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.fragment_onboarding_have_ticket_button, "field 'buyOrConfirmButton' and method 'onBuyOrConfirmButtonClicked'");
    target.buyOrConfirmButton = Utils.castView(view, R.id.fragment_onboarding_have_ticket_button, "field 'buyOrConfirmButton'", Button.class);
    buyOrConfirmButtonView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // start the buy or done action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuyOrConfirmButtonClicked();
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_have_ticket_pager_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.toggleFunctionalityView = Utils.findRequiredViewAsType(source, R.id.toggle_functionality, "field 'toggleFunctionalityView'", ViewGroup.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingHaveTicketFragmentFlow target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haveTicketViewpager = null;
    target.buyOrConfirmButton = null;
    target.pageIndicatorView = null;
    target.toggleFunctionalityView = null;
    target.progressView = null;

    // Detaching the listener stops a late click from calling into a fragment whose views are
    // cleared.
    buyOrConfirmButtonView.setOnClickListener(null);
    buyOrConfirmButtonView = null;
  }
}
