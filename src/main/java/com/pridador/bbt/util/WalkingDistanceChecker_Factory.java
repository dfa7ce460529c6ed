/*
 * Dagger factory that builds WalkingDistanceChecker from three providers: a context for the
 * constructor, plus the sorter and city checker for its injected fields. get delegates to the
 * static provideInstance, which constructs first and then sets the fields through
 * WalkingDistanceChecker_MembersInjector. Each call therefore yields a new instance with freshly
 * fetched dependencies.
 */
package com.pridador.bbt.util;

import android.content.Context;

import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.helpers.UserWithinCityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkingDistanceChecker_Factory implements Factory<WalkingDistanceChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<AttractionDistanceSorter> attractionDistanceSorterProvider;

  private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

  public WalkingDistanceChecker_Factory(Provider<Context> contextProvider,
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    this.contextProvider = contextProvider;
    this.attractionDistanceSorterProvider = attractionDistanceSorterProvider;
    this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
  }

  @Override
  public WalkingDistanceChecker get() {
    return provideInstance(contextProvider, attractionDistanceSorterProvider, userWithinCityCheckerProvider);
  }

  /**
   * Static entry point for wiring the factory into a component; it only stores the providers, and
   * nothing is fetched until get is called.
   */
  public static WalkingDistanceChecker_Factory create(Provider<Context> contextProvider,
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    return new WalkingDistanceChecker_Factory(contextProvider, attractionDistanceSorterProvider, userWithinCityCheckerProvider);
  }

  /**
   * Construction must come before field assignment because the fields are not constructor
   * parameters. The constructor also injects through the application component, so the values
   * written here replace whatever that step set.
   */
  public static WalkingDistanceChecker provideInstance(Provider<Context> contextProvider,
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    WalkingDistanceChecker instance = newWalkingDistanceChecker(contextProvider.get());
    WalkingDistanceChecker_MembersInjector.injectAttractionDistanceSorter(instance, attractionDistanceSorterProvider.get());
    WalkingDistanceChecker_MembersInjector.injectUserWithinCityChecker(instance, userWithinCityCheckerProvider.get());
    return instance;
  }

  public static WalkingDistanceChecker newWalkingDistanceChecker(Context context) {
    return new WalkingDistanceChecker(context);
  }
}
