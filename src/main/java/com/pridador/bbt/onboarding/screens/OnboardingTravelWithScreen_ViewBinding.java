/*
 * Binds the four travel-choice ImageButtons of OnboardingTravelWithScreen and sends a click on
 * each to its handler method. Each view is also kept in a field here so that unbind can remove the
 * listener it attached. unbind then nulls both the screen's fields and this binder's own. The
 * constructor is marked for the UI thread, and unbind may be called only once.
 */
package com.pridador.bbt.onboarding.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingTravelWithScreen_ViewBinding implements Unbinder {
  private OnboardingTravelWithScreen target;

  private View soloView;
  private View coupleView;
  private View familyView;
  private View groupView;

  @UiThread
  public OnboardingTravelWithScreen_ViewBinding(
      final OnboardingTravelWithScreen target, View source) {
    this.target = target;

    // One local is reused for all four buttons. Each button is found, cast into the screen's
    // field, remembered, and given a listener.
    View view;
    // findRequiredView throws if the id is missing. The description names both the field and the
    // method that depend on the view.
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_solo_button,
        "field 'soloButton' and method 'onTravellingSoloSelected'");
    // castView throws if the found view is not an ImageButton.
    target.soloButton = Utils.castView(view, R.id.fragment_onboard_travel_solo_button, "field 'soloButton'",
        ImageButton.class);
    soloView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravellingSoloSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_couple_button,
        "field 'coupleButton' and method 'onTravellingWithPartnerSelected'");
    target.coupleButton = Utils.castView(view, R.id.fragment_onboard_travel_couple_button, "field 'coupleButton'",
        ImageButton.class);
    coupleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravellingWithPartnerSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_family_button,
        "field 'familyButton' and method 'onTravellingWithFamilySelected'");
    target.familyButton = Utils.castView(view, R.id.fragment_onboard_travel_family_button, "field 'familyButton'",
        ImageButton.class);
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravellingWithFamilySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_group_button,
        "field 'groupButton' and method 'onTravellingWithGroupSelected'");
    target.groupButton = Utils.castView(view, R.id.fragment_onboard_travel_group_button, "field 'groupButton'",
        ImageButton.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravellingWithGroupSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingTravelWithScreen target = this.target;
    // The target is nulled first, so a second unbind is detected here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.soloButton = null;
    target.coupleButton = null;
    target.familyButton = null;
    target.groupButton = null;

    // The listeners capture target, so they are removed along with the stored views. After that,
    // neither the views nor this binder refer to the screen.
    soloView.setOnClickListener(null);
    soloView = null;
    coupleView.setOnClickListener(null);
    coupleView = null;
    familyView.setOnClickListener(null);
    familyView = null;
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
