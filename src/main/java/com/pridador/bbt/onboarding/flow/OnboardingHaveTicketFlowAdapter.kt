/*
 * Runs a three-screen onboarding flow: trip start, travel-with, then interests. Each screen
 * unlocks only after the previous answer is given, and the buy-ticket button is never shown.
 */
package com.pridador.bbt.onboarding.flow

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.pridador.bbt.onboarding.OnboardViewModel
import com.pridador.bbt.onboarding.attractions.OnboardingInterestsScreen
import com.pridador.bbt.onboarding.screens.OnboardingTravelWithScreen
import com.pridador.bbt.onboarding.screens.OnboardingTripStartScreen

class OnboardingHaveTicketFlowAdapter(fm: FragmentManager?) : OnboardingFlowPagerAdapter(fm, 3) {

  override fun getItem(position: Int): Fragment? {
    when (position) {
      0 -> return OnboardingTripStartScreen()
      1 -> return OnboardingTravelWithScreen()
      2 -> return OnboardingInterestsScreen()
    }
    // Any position outside 0..2 gets no fragment.
    return null
  }

  override fun shouldShowBuyTicketButton(position: Int): Boolean {
    return false
  }

  /**
   * Finishing trip start leads to position 1 and finishing travel-with leads to 2; any other event
   * yields -1.
   */
  override fun getNextScreenPosition(currentScreen: OnboardViewModel.ScreenEvent): Int {
    return when (currentScreen) {
      OnboardViewModel.ScreenEvent.TRIP_START_DATE -> 1
      OnboardViewModel.ScreenEvent.TRAVEL_WITH -> 2
      else -> -1
    }
  }

  /**
   * Both answers give 2 and trip start alone gives 1. Travel-with without a trip start gives 0,
   * because unlocking follows the screen order.
   */
  override fun getMaxScreenPosition(isTripStartDateSet: Boolean, hasChosenTravelWith: Boolean): Int {
    return if (isTripStartDateSet && hasChosenTravelWith) {
      2
    } else {
      if (isTripStartDateSet) 1 else 0
    }
  }

  companion object
}
