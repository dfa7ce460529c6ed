/*
 * Dagger factory that builds ChangeCityViewModel from seven providers. get() resolves every
 * provider and calls the constructor through provideInstance, so each call produces a fresh view
 * model. The static newChangeCityViewModel does the same from instances already in hand, and every
 * path passes arguments in the constructor's parameter order.
 */
package com.pridador.bbt.changecity;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCityViewModel_Factory implements Factory<ChangeCityViewModel> {
  /**
   * Providers are held unresolved; none is called until get().
   */
  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<CityChangeService> cityChangeServiceProvider;

  public ChangeCityViewModel_Factory(Provider<TrackingHelper> trackingHelperProvider,
      Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.cityConfigurationInteractorProvider = cityConfigurationInteractorProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.cityChangeServiceProvider = cityChangeServiceProvider;
  }

  @Override
  public ChangeCityViewModel get() {
    return provideInstance(trackingHelperProvider, contextProvider, locationHelperProvider, cityDaoProvider, cityConfigurationInteractorProvider, sharedPrefsHelperProvider, cityChangeServiceProvider);
  }

  /**
   * Calls each provider exactly once, in constructor parameter order: tracking helper, context,
   * location helper, city DAO, city configuration interactor, shared prefs helper, city change
   * service. If the constructor's parameter list changes, this order must change with it.
   */
  public static ChangeCityViewModel provideInstance(Provider<TrackingHelper> trackingHelperProvider,
      Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider) {
    return new ChangeCityViewModel(trackingHelperProvider.get(), contextProvider.get(), locationHelperProvider.get(), cityDaoProvider.get(), cityConfigurationInteractorProvider.get(), sharedPrefsHelperProvider.get(), cityChangeServiceProvider.get());
  }

  /**
   * Static entry point for generated component code; it only stores the providers.
   */
  public static ChangeCityViewModel_Factory create(
      Provider<TrackingHelper> trackingHelperProvider, Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<CityDao> cityDaoProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<CityChangeService> cityChangeServiceProvider) {
    return new ChangeCityViewModel_Factory(trackingHelperProvider, contextProvider, locationHelperProvider, cityDaoProvider, cityConfigurationInteractorProvider, sharedPrefsHelperProvider, cityChangeServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, with no providers involved.
   */
  public static ChangeCityViewModel newChangeCityViewModel(TrackingHelper trackingHelper,
      Context context, LocationHelper locationHelper, CityDao cityDao,
      CityConfigurationInteractor cityConfigurationInteractor,
      SharedPrefsHelper sharedPrefsHelper, CityChangeService cityChangeService) {
    return new ChangeCityViewModel(trackingHelper, context, locationHelper, cityDao, cityConfigurationInteractor, sharedPrefsHelper, cityChangeService);
  }
}
