package com.pridador.bbt.urban.tags;

import com.pridador.bbt.repository.objectbox.OnboardDao;

/**
 * The Airship tags of the user's onboarding answers, read from the onboarding data. Made by
 * ApplicationModule.provideUATags and injected into the onboarding flow fragments.
 */
public class UATags {

    private final OnboardDao onboardDao;

    public UATags(OnboardDao onboardDao) {
        this.onboardDao = onboardDao;
    }
}
