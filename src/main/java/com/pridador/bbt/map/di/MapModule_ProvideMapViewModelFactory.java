/*
 * Supplies ExploreViewModel instances by resolving each dependency from its Provider and passing
 * them all to MapModule.provideMapViewModel. The instance method get() and the static
 * provideInstance share one path: resolve the nine providers, then call the module through
 * proxyProvideMapViewModel, which turns a null result into a NullPointerException. The factory
 * keeps no built view model, so each get() resolves every provider and calls the module method
 * again. The static create builds the factory, and the static methods let a caller skip the
 * instance when it already holds providers or resolved values.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.map.CameraModel;
import com.pridador.bbt.map.CityDataProvider;
import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.HubLiveTimesDataProvider;
import com.pridador.bbt.map.LiveBusDataProvider;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MapModule_ProvideMapViewModelFactory implements Factory<ExploreViewModel> {
  /**
   * Module whose provideMapViewModel builds the result; it is passed as the receiver on every call
   * rather than being called here.
   */
  private final MapModule module;

  /**
   * Each provider in this class is stored unresolved; get() is only called on it when a view model
   * is requested, so building the factory does no dependency work.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CameraModel> cameraModelProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<GoogleMapsApi> googleMapsApiProvider;

  private final Provider<CityDataProvider> cityDataProvider;

  private final Provider<HubLiveTimesDataProvider> hubLiveTimesDataProvider;

  private final Provider<LiveBusDataProvider> liveBusDataProvider;

  public MapModule_ProvideMapViewModelFactory(MapModule module,
      Provider<Scheduler> schedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider,
      Provider<CityDataProvider> cityDataProvider,
      Provider<HubLiveTimesDataProvider> hubLiveTimesDataProvider,
      Provider<LiveBusDataProvider> liveBusDataProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.cameraModelProvider = cameraModelProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.googleMapsApiProvider = googleMapsApiProvider;
    this.cityDataProvider = cityDataProvider;
    this.hubLiveTimesDataProvider = hubLiveTimesDataProvider;
    this.liveBusDataProvider = liveBusDataProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Routes through the static method so instance and static callers resolve dependencies
    // identically.
    return provideInstance(module, schedulerProvider, cameraModelProvider, onboardDaoProvider, trackingHelperProvider, locationHelperProvider, googleMapsApiProvider, cityDataProvider, hubLiveTimesDataProvider, liveBusDataProvider);
  }

  public static ExploreViewModel provideInstance(MapModule module,
      Provider<Scheduler> schedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider,
      Provider<CityDataProvider> cityDataProvider,
      Provider<HubLiveTimesDataProvider> hubLiveTimesDataProvider,
      Provider<LiveBusDataProvider> liveBusDataProvider) {
    // Java evaluates these get() calls left to right, so if one provider throws, the later ones
    // are never resolved and the module method is not reached.
    return proxyProvideMapViewModel(module, schedulerProvider.get(), cameraModelProvider.get(), onboardDaoProvider.get(), trackingHelperProvider.get(), locationHelperProvider.get(), googleMapsApiProvider.get(), cityDataProvider.get(), hubLiveTimesDataProvider.get(), liveBusDataProvider.get());
  }

  public static MapModule_ProvideMapViewModelFactory create(MapModule module,
      Provider<Scheduler> schedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider,
      Provider<CityDataProvider> cityDataProvider,
      Provider<HubLiveTimesDataProvider> hubLiveTimesDataProvider,
      Provider<LiveBusDataProvider> liveBusDataProvider) {
    // Plain construction; nothing is resolved or checked until get() is called.
    return new MapModule_ProvideMapViewModelFactory(module, schedulerProvider, cameraModelProvider, onboardDaoProvider, trackingHelperProvider, locationHelperProvider, googleMapsApiProvider, cityDataProvider, hubLiveTimesDataProvider, liveBusDataProvider);
  }

  public static ExploreViewModel proxyProvideMapViewModel(MapModule instance,
      Scheduler scheduler, CameraModel cameraModel, OnboardDao onboardDao,
      TrackingHelper trackingHelper, LocationHelper locationHelper,
      GoogleMapsApi googleMapApi, CityDataProvider cityDataProvider,
      HubLiveTimesDataProvider hubLiveTimesCache, LiveBusDataProvider liveBusesCache) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideMapViewModel(scheduler, cameraModel, onboardDao, trackingHelper, locationHelper, googleMapApi, cityDataProvider, hubLiveTimesCache, liveBusesCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
