/*
 * Runs a five-screen onboarding flow: highlights, benefits, upgrade, travel-with and interests.
 * The first four screens are reachable from the start. Interests unlocks once travel-with is
 * chosen, and the first three screens show a buy-ticket button.
 */
package com.pridador.bbt.onboarding.flow

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.pridador.bbt.onboarding.OnboardViewModel
import com.pridador.bbt.onboarding.attractions.OnboardingInterestsScreen
import com.pridador.bbt.onboarding.screens.OnboardingBenefitsScreen
import com.pridador.bbt.onboarding.screens.OnboardingHighlightsScreen
import com.pridador.bbt.onboarding.screens.OnboardingTravelWithScreen
import com.pridador.bbt.onboarding.screens.OnboardingUpgradeScreen

class OnboardingNoTicketFlowAdapter(fm: FragmentManager?) : OnboardingFlowPagerAdapter(fm, 5) {

  override fun getItem(position: Int): Fragment? {
    when (position) {
      0 -> return OnboardingHighlightsScreen()
      1 -> return OnboardingBenefitsScreen()
      2 -> return OnboardingUpgradeScreen()
      3 -> return OnboardingTravelWithScreen()
      4 -> return OnboardingInterestsScreen()
    }
    return null
  }

  /**
   * TRIP_START_DATE maps to 3 (travel-with) and TRAVEL_WITH maps to 4 (interests); other events
   * give -1.
   */
  override fun getNextScreenPosition(currentScreen: OnboardViewModel.ScreenEvent): Int {
    return when (currentScreen) {
      OnboardViewModel.ScreenEvent.TRIP_START_DATE -> 3
      OnboardViewModel.ScreenEvent.TRAVEL_WITH -> 4
      else -> -1
    }
  }

  override fun shouldShowBuyTicketButton(position: Int): Boolean {
    // Only positions 0, 1 and 2 show the button.
    return position < 3
  }

  /**
   * The trip-start flag is ignored here, so getCount is 4 at first and 5 after travel-with is
   * chosen.
   */
  override fun getMaxScreenPosition(isTripStartDateSet: Boolean, hasChosenTravelWith: Boolean): Int {
    return if (hasChosenTravelWith) {
      4
    } else {
      3
    }
  }

  companion object
}
