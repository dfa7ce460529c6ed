/*
 * Binds OnboardingTripStartScreen's four date buttons and its city subtitle from an inflated view,
 * and clears them again. Unlike the travel screen's binding, it attaches no listeners because the
 * screen wires touch handling itself, so unbind only nulls fields. A second unbind throws because
 * the target is cleared the first time.
 */
package com.pridador.bbt.onboarding.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingTripStartScreen_ViewBinding implements Unbinder {
  private OnboardingTripStartScreen target;

  @UiThread
  public OnboardingTripStartScreen_ViewBinding(
      OnboardingTripStartScreen target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing or the
    // view has another type. In that case the screen never gets a partially usable set of buttons.
    target.todayButton = Utils
        .findRequiredViewAsType(source, R.id.fragment_onboarding_trip_start_today,
            "field 'todayButton'", AppCompatButton.class);
    target.tomorrowButton = Utils
        .findRequiredViewAsType(source, R.id.fragment_onboarding_trip_start_tomorrow,
            "field 'tomorrowButton'", AppCompatButton.class);
    target.weekendButton = Utils
        .findRequiredViewAsType(source, R.id.fragment_onboarding_trip_start_weekend,
            "field 'weekendButton'", AppCompatButton.class);
    target.otherButton = Utils
        .findRequiredViewAsType(source, R.id.fragment_onboarding_trip_start_other,
            "field 'otherButton'", AppCompatButton.class);
    target.cityName = Utils
        .findRequiredViewAsType(source, R.id.fragment_onboard_trip_start_subtitle,
            "field 'cityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingTripStartScreen target = this.target;
    // The target is nulled before the fields, so a repeated call is caught here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.todayButton = null;
    target.tomorrowButton = null;
    target.weekendButton = null;
    target.otherButton = null;
    target.cityName = null;
  }
}
