package com.pridador.bbt.onboarding

import com.pridador.bbt.onboarding.flow.OnboardingFlowPagerAdapter

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_onboarding_have_ticket_slide.*

/**
 * Opens as many pages of the flow as the answers given so far allow.
 */
class OnboardingDataConsumer(private val fragment: OnboardingFlowFragment) : Consumer<Pair<Boolean, Boolean>> {

    override fun accept(answers: Pair<Boolean, Boolean>) {
        val adapter = fragment.onboarding_view_pager.adapter as OnboardingFlowPagerAdapter
        adapter.updateMaxScreenPosition(answers.first, answers.second)
    }
}
