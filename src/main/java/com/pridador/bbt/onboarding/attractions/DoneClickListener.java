/*
 * Click handler for the interests screen's done button. DebouncingOnClickListener's onClick drops
 * clicks that arrive too soon after one another, then calls doClick.
 */
package com.pridador.bbt.onboarding.attractions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The done button's click listener that OnboardingInterestsScreen_ViewBinding attaches: calls the
 * screen's onboardingComplete.
 */
class DoneClickListener extends DebouncingOnClickListener {

    private final OnboardingInterestsScreen_ViewBinding binding;

    private final OnboardingInterestsScreen target;

    DoneClickListener(OnboardingInterestsScreen_ViewBinding binding, OnboardingInterestsScreen target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, because onboardingComplete takes no arguments.
        target.onboardingComplete();
    }
}
