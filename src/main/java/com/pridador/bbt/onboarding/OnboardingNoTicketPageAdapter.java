/*
 * Supplies the five onboarding pages in index order, matching OnboardingNoTicketScreens:
 * highlights, benefits, upgrade, travel companion and interests.
 */
package com.pridador.bbt.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridador.bbt.onboarding.attractions.OnboardingInterestsScreen;

public class OnboardingNoTicketPageAdapter extends FragmentPagerAdapter {

  /**
   * Five positions, 0 to 4; getItem returns null for any other index.
   */
  private static int pageCount = 5;

  OnboardingNoTicketPageAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  /**
   * FragmentPagerAdapter calls this only when no fragment for the position is already in its
   * manager, so each page is normally created once per fragment manager.
   */
  @Override
  public Fragment getItem(int i) {
    switch (i) {
      case 0:
        return OnboardingHighlightsScreen.newInstance();
      case 1:
        return OnboardingBenefitsScreen.newInstance();
      case 2:
        return OnboardingUpgradeScreen.newInstance();
      case 3:
        return OnboardingTravelWithScreen.newInstance();
      case 4:
        return OnboardingInterestsScreen.init();
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}
