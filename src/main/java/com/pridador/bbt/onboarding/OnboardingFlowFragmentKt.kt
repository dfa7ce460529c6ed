/*
 * Builds OnboardingFlowFragment instances whose "arg_has_ticket" argument selects the
 * ticket-holder (true) or no-ticket (false) page flow.
 */
@file:JvmName("OnboardingFlowFragmentKt")

package com.pridador.bbt.onboarding

import android.os.Bundle

fun createHasTicketFlow(): OnboardingFlowFragment{
    val fragment = OnboardingFlowFragment()
    fragment.arguments = Bundle().apply {
        putBoolean("arg_has_ticket", true)
    }
    return fragment
}

fun createNoTicketFlow(): OnboardingFlowFragment{
    val fragment = OnboardingFlowFragment()
    fragment.arguments = Bundle().apply {
        putBoolean("arg_has_ticket", false)
    }
    return fragment
}
