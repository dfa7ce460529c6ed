/*
 * Binds the list and the done button of the interests screen and wires the button's clicks. The
 * button view is kept in a field so that unbind can remove its click listener after clearing the
 * target's fields. unbind may run only once.
 */
package com.pridador.bbt.onboarding.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingInterestsScreen_ViewBinding implements Unbinder {
  private OnboardingInterestsScreen target;

  private View buttonDoneView;

  @UiThread
  public OnboardingInterestsScreen_ViewBinding(OnboardingInterestsScreen target, View source) {
    this.target = target;

    View view;
    target.attractionsList = Utils.findRequiredViewAsType(source, R.id.attractions_list, "field 'attractionsList'", RecyclerView.class);
    // The button is looked up without a type first, so the same view can be cast for the field and
    // also receive the listener. The message names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'buttonDone' and method 'onboardingComplete'");
    target.buttonDone = Utils.castView(view, R.id.btn_done, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingInterestsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attractionsList = null;
    target.buttonDone = null;

    // Detaching the listener means the button no longer holds an object built with the fragment.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
