/*
 * Builds MainViewModel instances for Dagger from seven providers, one per constructor dependency.
 * get() delegates to provideInstance, which asks each provider for a value at call time and passes
 * the values to the constructor. create() wraps the providers in a factory, and newMainViewModel
 * builds directly from values already resolved. Because the MainViewModel constructor starts its
 * city lookup, each get() call starts a new lookup.
 */
package com.pridador.bbt.main;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.changecity.CityChangeService;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances so that resolving dependencies waits until get() is
 * called.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<CityChangeService> cityChangeServiceProvider;

  private final Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public MainViewModel_Factory(
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.cityChangeServiceProvider = cityChangeServiceProvider;
    this.cityConfigurationInteractorProvider = cityConfigurationInteractorProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call yields a new MainViewModel; the factory itself caches nothing.
    return provideInstance(userWithinCityCheckerProvider, locationHelperProvider,
        sharedPrefsHelperProvider, cityChangeServiceProvider, cityConfigurationInteractorProvider,
        cityDaoProvider, trackingHelperProvider);
  }

  public static MainViewModel provideInstance(
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // The provider values are passed positionally, in the same order as the MainViewModel
    // constructor parameters.
    return new MainViewModel(userWithinCityCheckerProvider.get(), locationHelperProvider.get(),
        sharedPrefsHelperProvider.get(), cityChangeServiceProvider.get(),
        cityConfigurationInteractorProvider.get(), cityDaoProvider.get(),
        trackingHelperProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static MainViewModel_Factory create(
      Provider<UserWithinCityChecker> userWithinCityCheckerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new MainViewModel_Factory(userWithinCityCheckerProvider, locationHelperProvider,
        sharedPrefsHelperProvider, cityChangeServiceProvider, cityConfigurationInteractorProvider,
        cityDaoProvider, trackingHelperProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold each dependency.
   */
  public static MainViewModel newMainViewModel(UserWithinCityChecker userWithinCityChecker,
      LocationHelper locationHelper, SharedPrefsHelper sharedPrefsHelper,
      CityChangeService cityChangeService, CityConfigurationInteractor cityConfigurationInteractor,
      CityDao cityDao, TrackingHelper trackingHelper) {
    return new MainViewModel(userWithinCityChecker, locationHelper, sharedPrefsHelper,
        cityChangeService, cityConfigurationInteractor, cityDao, trackingHelper);
  }
}
