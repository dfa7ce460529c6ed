package com.pridador.bbt.onboarding.city;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The city header image's click listener that OnboardingSelectCityFragment_ViewBinding attaches:
 * calls the fragment's onCityHeaderImageClicked with the clicked view.
 */
class HeaderClickListener extends DebouncingOnClickListener {

    private final OnboardingSelectCityFragment_ViewBinding binding;

    private final OnboardingSelectCityFragment target;

    HeaderClickListener(OnboardingSelectCityFragment_ViewBinding binding, OnboardingSelectCityFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onCityHeaderImageClicked(view);
    }
}
