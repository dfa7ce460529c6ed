/*
 * Container id for onboarding fragments and the two screen switches that OnboardingActivity
 * implements.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.R;

public interface OnboardingNavigator {
    int onboardingContainer = R.id.onboarding_nav_host_fragment;

    void startSelectCityScreen();

    void startTicketFlowScreen();

}
