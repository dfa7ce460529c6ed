package com.pridador.bbt.onboarding

import android.arch.lifecycle.Observer

import com.pridador.bbt.onboarding.flow.OnboardingFlowPagerAdapter

import kotlinx.android.synthetic.main.fragment_onboarding_have_ticket_slide.*

/**
 * Moves the flow's pager on to the page after the one the user has just answered, and leaves
 * onboarding once it is complete.
 */
class OnboardStateObserver(private val fragment: OnboardingFlowFragment) : Observer<OnboardViewModel.ScreenEvent> {

    override fun onChanged(screenEvent: OnboardViewModel.ScreenEvent?) {
        if (screenEvent == null) {
            return
        }
        if (screenEvent == OnboardViewModel.ScreenEvent.ONBOARDING_COMPLETE) {
            fragment.onOnboardingComplete()
            return
        }
        val pager = fragment.onboarding_view_pager
        val nextPosition = (pager.adapter as OnboardingFlowPagerAdapter).getNextScreenPosition(screenEvent)
        // -1: the event opens no further page of this flow.
        if (nextPosition >= 0) {
            pager.setCurrentItem(nextPosition, true)
        }
    }
}
