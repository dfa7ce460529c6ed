/*
 * Shows only the onboarding screens the user has unlocked so far. Subclasses supply the screens
 * and compute the furthest reachable position from the trip-start and travel-with answers.
 * updateMaxScreenPosition clamps that position, and getCount exposes it plus one, so later pages
 * stay hidden until they are unlocked.
 */
package com.pridador.bbt.onboarding.flow

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.pridador.bbt.onboarding.OnboardViewModel

abstract class OnboardingFlowPagerAdapter(fm: FragmentManager?, private val totalScreens: Int) : FragmentPagerAdapter(fm) {
  private var currentPosition = 0

  protected abstract fun getMaxScreenPosition(isTripStartDateSet: Boolean, hasChosenTravelWith: Boolean): Int

  abstract fun getNextScreenPosition(currentScreen: OnboardViewModel.ScreenEvent): Int

  abstract fun shouldShowBuyTicketButton(position: Int): Boolean

  val totalCount: Int
    get() = totalScreens

  private fun setCurrentPosition(position: Int) {
    val oldPosition = currentPosition
    // The value is clamped to 0..totalScreens-1; with 3 screens, 5 becomes 2 and -1 becomes 0.
    currentPosition = Math.max(0, Math.min(totalScreens - 1, position))
    // Refreshes the pager only when the count actually changes.
    if (oldPosition != currentPosition) {
      notifyDataSetChanged()
    }
  }

  final override fun getCount(): Int {
    return currentPosition + 1
  }

  fun updateMaxScreenPosition(isTripStartDateSet: Boolean, hasChosenTravelWith: Boolean) {
    setCurrentPosition(getMaxScreenPosition(isTripStartDateSet, hasChosenTravelWith))
  }
}
