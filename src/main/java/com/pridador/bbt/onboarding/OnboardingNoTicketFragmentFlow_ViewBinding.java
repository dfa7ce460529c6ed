/*
 * Binds the view fields of OnboardingNoTicketFragmentFlow to views found by id in the inflated
 * layout, and routes the action button's clicks to onBuyOrConfirmButtonClicked. The constructor
 * does every lookup at once. unbind reverses it, nulling each field and detaching the click
 * listener so the views no longer reference the fragment.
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

public class OnboardingNoTicketFragmentFlow_ViewBinding implements Unbinder {
  private OnboardingNoTicketFragmentFlow target;

  /**
   * Kept separately because unbind clears the fragment's own button field before it removes the
   * listener.
   */
  private View buyOrConfirmButtonView;

  @UiThread
  public OnboardingNoTicketFragmentFlow_ViewBinding(
      final OnboardingNoTicketFragmentFlow target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the id is missing from the layout or
    // the view has a different type.
    target.noTicketViewpager =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_onboarding_no_ticket_viewpager,
            "field 'noTicketViewpager'",
            OnboardingViewPager.class);
    view =
        Utils.findRequiredView(
            source,
            R.id.fragment_onboarding_no_ticket_button,
            "field 'buyOrConfirmButton' and method 'onBuyOrConfirmButtonClicked'");
    target.buyOrConfirmButton =
        Utils.castView(view, R.id.fragment_onboarding_no_ticket_button, "field 'buyOrConfirmButton'", Button.class);
    buyOrConfirmButtonView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onBuyOrConfirmButtonClicked();
          }
        });
    target.pageIndicatorView =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_onboarding_no_ticket_pager_indicator,
            "field 'pageIndicatorView'",
            PageIndicatorView.class);
    target.toggleFunctionalityView =
        Utils.findRequiredViewAsType(
            source, R.id.toggle_functionality, "field 'toggleFunctionalityView'",
            ViewGroup.class);
    target.progressView =
        Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'",
            ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingNoTicketFragmentFlow target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTicketViewpager = null;
    target.buyOrConfirmButton = null;
    target.pageIndicatorView = null;
    target.toggleFunctionalityView = null;
    target.progressView = null;

    buyOrConfirmButtonView.setOnClickListener(null);
    buyOrConfirmButtonView = null;
  }
}
