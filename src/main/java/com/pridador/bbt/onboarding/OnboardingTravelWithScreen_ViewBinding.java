/*
 * Connects the four image buttons of the travel-companion screen to fields and click handlers on
 * the target fragment, and undoes that wiring on unbind. The constructor finds each button by id
 * in the source view and casts it into the target's field. It keeps its own reference to the view
 * and attaches a debouncing listener that forwards the click to the matching target method. unbind
 * may run only once: it clears the target's fields and then detaches every listener.
 */
package com.pridador.bbt.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingTravelWithScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private OnboardingTravelWithScreen target;

  /**
   * Held apart from the target's field so unbind can still remove the listener after the target
   * field has been cleared.
   */
  private View soloButtonView;

  private View coupleButtonView;

  private View familyButtonView;

  private View groupButtonView;

  @UiThread
  public OnboardingTravelWithScreen_ViewBinding(final OnboardingTravelWithScreen target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id, so a missing
    // button fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_solo_button, "field 'soloButton' and method 'onTravellingSoloSelected'");
    target.soloButton = Utils.castView(view, R.id.fragment_onboard_travel_solo_button, "field 'soloButton'", ImageButton.class);
    soloButtonView = view;
    // The debouncing listener suppresses repeated clicks that come in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTravellingSoloSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_couple_button, "field 'coupleButton' and method 'onTravellingWithPartnerSelected'");
    target.coupleButton = Utils.castView(view, R.id.fragment_onboard_travel_couple_button, "field 'coupleButton'", ImageButton.class);
    coupleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTravellingWithPartnerSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_family_button, "field 'familyButton' and method 'onTravellingWithFamilySelected'");
    target.familyButton = Utils.castView(view, R.id.fragment_onboard_travel_family_button, "field 'familyButton'", ImageButton.class);
    familyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTravellingWithFamilySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_onboard_travel_group_button, "field 'groupButton' and method 'onTravellingWithGroupSelected'");
    target.groupButton = Utils.castView(view, R.id.fragment_onboard_travel_group_button, "field 'groupButton'", ImageButton.class);
    groupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTravellingWithGroupSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingTravelWithScreen target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled,
    // and the check turns a double unbind into a clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soloButton = null;
    target.coupleButton = null;
    target.familyButton = null;
    target.groupButton = null;

    // The anonymous listeners capture target, so leaving them set would keep the fragment
    // reachable from views that may outlive it.
    soloButtonView.setOnClickListener(null);
    soloButtonView = null;
    coupleButtonView.setOnClickListener(null);
    coupleButtonView = null;
    familyButtonView.setOnClickListener(null);
    familyButtonView = null;
    groupButtonView.setOnClickListener(null);
    groupButtonView = null;
  }
}
