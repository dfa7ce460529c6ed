package com.pridador.bbt.onboarding

import com.pridador.bbt.home.HomeActivity
import com.pridador.bbt.urban.tags.UATags

import javax.inject.Inject

/**
 * Base of the onboarding flow fragments: they share the activity's OnboardViewModel, and once the
 * view model reports onboarding complete the user leaves onboarding for the home screen.
 */
abstract class OnBoardingCompleteFragment : BackHandledFragment() {

    @Inject lateinit var uaTagsHelper: UATags

    abstract val onboardViewModel: OnboardViewModel

    /**
     * Opens the home screen and closes onboarding.
     */
    fun onOnboardingComplete() {
        val activity = activity ?: return
        startActivity(HomeActivity.getIntent(activity))
        activity.finish()
    }
}
