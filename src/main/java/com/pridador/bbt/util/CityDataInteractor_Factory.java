/*
 * Builds CityDataInteractor instances for Dagger from four providers: the BBT API, a
 * CityTouristDataGateway, a SharedPrefsHelper and a TrackingHelper. create stores the providers
 * once, and get then resolves all four and constructs a new interactor on every call.
 * newCityDataInteractor is the provider-free path for code that already has the four dependencies.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.city.CityTouristDataGateway;
import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.util.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityDataInteractor_Factory implements Factory<CityDataInteractor> {
  private final Provider<BBTApi> bbtApiProvider;

  private final Provider<CityTouristDataGateway> cityTouristDataGatewayProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public CityDataInteractor_Factory(Provider<BBTApi> bbtApiProvider,
      Provider<CityTouristDataGateway> cityTouristDataGatewayProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.bbtApiProvider = bbtApiProvider;
    this.cityTouristDataGatewayProvider = cityTouristDataGatewayProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public CityDataInteractor get() {
    // Delegates to provideInstance, keeping one construction path for the instance and static
    // entry points.
    return provideInstance(bbtApiProvider, cityTouristDataGatewayProvider, sharedPrefsHelperProvider, trackingHelperProvider);
  }

  public static CityDataInteractor provideInstance(Provider<BBTApi> bbtApiProvider,
      Provider<CityTouristDataGateway> cityTouristDataGatewayProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // The four providers are resolved left to right in the constructor's parameter order; the
    // factory holds no instance, so repeated calls return distinct interactors.
    return new CityDataInteractor(bbtApiProvider.get(), cityTouristDataGatewayProvider.get(), sharedPrefsHelperProvider.get(), trackingHelperProvider.get());
  }

  public static CityDataInteractor_Factory create(Provider<BBTApi> bbtApiProvider,
      Provider<CityTouristDataGateway> cityTouristDataGatewayProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CityDataInteractor_Factory(bbtApiProvider, cityTouristDataGatewayProvider, sharedPrefsHelperProvider, trackingHelperProvider);
  }

  public static CityDataInteractor newCityDataInteractor(BBTApi bbtApi,
      CityTouristDataGateway cityTouristDataGateway, SharedPrefsHelper sharedPrefsHelper,
      TrackingHelper trackingHelper) {
    // Same constructor call as provideInstance, but with dependencies already resolved, so no
    // provider is consulted.
    return new CityDataInteractor(bbtApi, cityTouristDataGateway, sharedPrefsHelper, trackingHelper);
  }
}
