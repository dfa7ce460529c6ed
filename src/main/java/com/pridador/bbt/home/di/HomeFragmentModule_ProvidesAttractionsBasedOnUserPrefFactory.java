/*
 * Dagger factory that builds a RecommendedAttractionsSorter by calling HomeFragmentModule's
 * provider method. get delegates to provideInstance, which pulls one value from each of the five
 * Providers and hands them to the proxy method. The proxy calls the module and rejects a null
 * result. The static methods let other generated code build the sorter without keeping a factory
 * instance.
 */
package com.pridador.bbt.home.di;

import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.util.RecommendedAttractionsSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvidesAttractionsBasedOnUserPrefFactory implements Factory<RecommendedAttractionsSorter> {
  /**
   * The module instance whose provider method is called. It is held so that each get goes through
   * that same module object.
   */
  private final HomeFragmentModule module;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<HubDistanceSorter> hubDistanceSorterProvider;

  private final Provider<HubHelper> hubHelperProvider;

  private final Provider<BitMapTools> bitMapToolsProvider;

  private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

  public HomeFragmentModule_ProvidesAttractionsBasedOnUserPrefFactory(HomeFragmentModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    this.module = module;
    this.onboardDaoProvider = onboardDaoProvider;
    this.hubDistanceSorterProvider = hubDistanceSorterProvider;
    this.hubHelperProvider = hubHelperProvider;
    this.bitMapToolsProvider = bitMapToolsProvider;
    this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
  }

  @Override
  public RecommendedAttractionsSorter get() {
    // Every call resolves all five dependencies again and calls the module. Caching for the
    // fragment scope is not done here.
    return provideInstance(module, onboardDaoProvider, hubDistanceSorterProvider, hubHelperProvider, bitMapToolsProvider, userWithinCityCheckerProvider);
  }

  public static RecommendedAttractionsSorter provideInstance(HomeFragmentModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    // Arguments are fetched in constructor order: dao, hub sorter, hub helper, bitmap tools, city
    // checker.
    return proxyProvidesAttractionsBasedOnUserPref(module, onboardDaoProvider.get(), hubDistanceSorterProvider.get(), hubHelperProvider.get(), bitMapToolsProvider.get(), userWithinCityCheckerProvider.get());
  }

  /**
   * Only stores the module and Providers. No dependency is resolved until get is called.
   */
  public static HomeFragmentModule_ProvidesAttractionsBasedOnUserPrefFactory create(
      HomeFragmentModule module, Provider<OnboardDao> onboardDaoProvider,
      Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider,
      Provider<BitMapTools> bitMapToolsProvider,
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider) {
    return new HomeFragmentModule_ProvidesAttractionsBasedOnUserPrefFactory(module, onboardDaoProvider, hubDistanceSorterProvider, hubHelperProvider, bitMapToolsProvider, userWithinCityCheckerProvider);
  }

  public static RecommendedAttractionsSorter proxyProvidesAttractionsBasedOnUserPref(
      HomeFragmentModule instance, OnboardDao dao, HubDistanceSorter hubDistanceSorter,
      HubHelper hubHelper, BitMapTools bitmapTools, UserWithinCityChecker userCityChecker) {
    // The provider method is not @Nullable, so a null return fails here with this message rather
    // than later at the injection site.
    return Preconditions.checkNotNull(instance.providesAttractionsBasedOnUserPref(dao, hubDistanceSorter, hubHelper, bitmapTools, userCityChecker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
