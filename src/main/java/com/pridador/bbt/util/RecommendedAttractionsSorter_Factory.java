/*
 * Dagger factory for RecommendedAttractionsSorter, holding providers for its five dependencies:
 * OnboardDao, HubDistanceSorter, HubHelper, BitMapTools and UserWithinCityChecker. create stores
 * the providers. get resolves all five on each call and builds a new sorter, while
 * newRecommendedAttractionsSorter builds one from values already in hand. The sorter's constructor
 * takes UserWithinCityChecker last, and every call here follows that order.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedAttractionsSorter_Factory implements Factory<RecommendedAttractionsSorter> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<HubDistanceSorter> hubDistanceSorterProvider;

  private final Provider<HubHelper> hubHelperProvider;

  private final Provider<BitMapTools> bitMapToolsProvider;

  private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

  public RecommendedAttractionsSorter_Factory(Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.hubDistanceSorterProvider = hubDistanceSorterProvider;
    this.hubHelperProvider = hubHelperProvider;
    this.bitMapToolsProvider = bitMapToolsProvider;
    this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
  }

  @Override
  public RecommendedAttractionsSorter get() {
    // No sorter is cached, so each get returns a new one built from freshly resolved dependencies.
    return provideInstance(onboardDaoProvider, hubDistanceSorterProvider, hubHelperProvider, bitMapToolsProvider, userWithinCityCheckerProvider);
  }

  public static RecommendedAttractionsSorter provideInstance(
      Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    // Argument order must match the constructor: DAO, hub distance sorter, hub helper, bitmap
    // tools, then city checker. All five types differ, so a wrong order fails to compile.
    return new RecommendedAttractionsSorter(onboardDaoProvider.get(), hubDistanceSorterProvider.get(), hubHelperProvider.get(), bitMapToolsProvider.get(), userWithinCityCheckerProvider.get());
  }

  public static RecommendedAttractionsSorter_Factory create(Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new RecommendedAttractionsSorter_Factory(onboardDaoProvider, hubDistanceSorterProvider, hubHelperProvider, bitMapToolsProvider, userWithinCityCheckerProvider);
  }

  public static RecommendedAttractionsSorter newRecommendedAttractionsSorter(
      OnboardDao onboardDao, HubDistanceSorter hubDistanceSorter, HubHelper hubHelper,
      BitMapTools bitMapTools, UserWithinCityChecker userWithinCityChecker) {
    // Bypasses providers entirely and passes the given instances straight to the constructor in
    // the same order.
    return new RecommendedAttractionsSorter(onboardDao, hubDistanceSorter, hubHelper, bitMapTools, userWithinCityChecker);
  }
}
