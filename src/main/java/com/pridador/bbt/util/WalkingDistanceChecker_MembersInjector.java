/*
 * Assigns WalkingDistanceChecker's two package-private @Inject fields from providers, which is why
 * it sits in the same package. injectMembers fetches one value from each provider per call and
 * sets the sorter before the city checker. The static helpers let WalkingDistanceChecker_Factory
 * reuse the same assignments without holding an injector instance.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.helpers.UserWithinCityChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkingDistanceChecker_MembersInjector implements MembersInjector<WalkingDistanceChecker> {
  private final Provider<AttractionDistanceSorter> attractionDistanceSorterProvider;

  private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

  public WalkingDistanceChecker_MembersInjector(
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    this.attractionDistanceSorterProvider = attractionDistanceSorterProvider;
    this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
  }

  public static MembersInjector<WalkingDistanceChecker> create(
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    return new WalkingDistanceChecker_MembersInjector(attractionDistanceSorterProvider, userWithinCityCheckerProvider);
  }

  /**
   * Each call pulls new values from the providers, so repeated injection may replace existing
   * fields with different objects depending on provider scope.
   */
  @Override
  public void injectMembers(WalkingDistanceChecker instance) {
    injectAttractionDistanceSorter(instance, attractionDistanceSorterProvider.get());
    injectUserWithinCityChecker(instance, userWithinCityCheckerProvider.get());
  }

  public static void injectAttractionDistanceSorter(WalkingDistanceChecker instance,
      AttractionDistanceSorter attractionDistanceSorter) {
    instance.attractionDistanceSorter = attractionDistanceSorter;
  }

  public static void injectUserWithinCityChecker(WalkingDistanceChecker instance,
      UserWithinCityChecker userWithinCityChecker) {
    instance.userWithinCityChecker = userWithinCityChecker;
  }
}
