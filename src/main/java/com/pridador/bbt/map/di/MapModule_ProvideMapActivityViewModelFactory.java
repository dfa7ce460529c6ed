/*
 * Assembles the map screen's MapViewModel from ten dependencies. The factory holds the module and
 * one Provider per dependency. get() passes them to provideInstance, which resolves every provider
 * and hands the resulting objects to the proxy. The proxy calls
 * MapModule.provideMapActivityViewModel and refuses a null answer. The static create and
 * provideInstance let the component wire the factory or build the view model without keeping a
 * factory.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.map.ArrivalTimeInteractor;
import com.pridador.bbt.map.CameraModel;
import com.pridador.bbt.map.MapViewModel;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds the MapViewModel of MapActivity through MapModule.provideMapActivityViewModel. Nothing
 * is cached here; the component scopes it.
 */
public final class MapModule_ProvideMapActivityViewModelFactory implements Factory<MapViewModel> {
  /**
   * The same module instance is used on every get().
   */
  private final MapModule module;

  /**
   * Only the Provider is kept, not the Scheduler itself; it is asked for its value on each get().
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<CameraModel> cameraModelProvider;

  private final Provider<IBusPositionInteractor> busPositionInteractorProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<DisruptionDao> disruptionDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<GoogleMapsApi> googleMapsApiProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<ArrivalTimeInteractor> arrivalTimeInteractorProvider;

  /**
   * Storing the providers calls none of them, so building the factory resolves no dependency; that
   * happens only when get() is called.
   */
  public MapModule_ProvideMapActivityViewModelFactory(MapModule module,
      Provider<Scheduler> uiSchedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<IBusPositionInteractor> busPositionInteractorProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<ArrivalTimeInteractor> arrivalTimeInteractorProvider) {
    // No null checks are made here. A null provider fails only later, at its get() call in
    // provideInstance.
    this.module = module;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.cameraModelProvider = cameraModelProvider;
    this.busPositionInteractorProvider = busPositionInteractorProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.disruptionDaoProvider = disruptionDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.googleMapsApiProvider = googleMapsApiProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.arrivalTimeInteractorProvider = arrivalTimeInteractorProvider;
  }

  @Override
  public MapViewModel get() {
    return provideInstance(module, uiSchedulerProvider, cameraModelProvider, busPositionInteractorProvider, cityDaoProvider, disruptionDaoProvider, trackingHelperProvider, locationHelperProvider, googleMapsApiProvider, onboardDaoProvider, arrivalTimeInteractorProvider);
  }

  public static MapViewModel provideInstance(MapModule module,
      Provider<Scheduler> uiSchedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<IBusPositionInteractor> busPositionInteractorProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<ArrivalTimeInteractor> arrivalTimeInteractorProvider) {
    // Each provider's get() runs once per view model, in parameter order from uiSchedulerProvider
    // to arrivalTimeInteractorProvider. Whether two view models share a dependency depends on that
    // provider. A provider that throws stops the build before the module is called.
    return proxyProvideMapActivityViewModel(module, uiSchedulerProvider.get(), cameraModelProvider.get(), busPositionInteractorProvider.get(), cityDaoProvider.get(), disruptionDaoProvider.get(), trackingHelperProvider.get(), locationHelperProvider.get(), googleMapsApiProvider.get(), onboardDaoProvider.get(), arrivalTimeInteractorProvider.get());
  }

  /**
   * Takes the module and providers in the constructor's order and stores them unchanged.
   */
  public static MapModule_ProvideMapActivityViewModelFactory create(MapModule module,
      Provider<Scheduler> uiSchedulerProvider, Provider<CameraModel> cameraModelProvider,
      Provider<IBusPositionInteractor> busPositionInteractorProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GoogleMapsApi> googleMapsApiProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<ArrivalTimeInteractor> arrivalTimeInteractorProvider) {
    return new MapModule_ProvideMapActivityViewModelFactory(module, uiSchedulerProvider, cameraModelProvider, busPositionInteractorProvider, cityDaoProvider, disruptionDaoProvider, trackingHelperProvider, locationHelperProvider, googleMapsApiProvider, onboardDaoProvider, arrivalTimeInteractorProvider);
  }

  /**
   * Arguments reach the module method by position, so their order must match the parameter list of
   * provideMapActivityViewModel.
   */
  public static MapViewModel proxyProvideMapActivityViewModel(MapModule instance,
      Scheduler uiScheduler, CameraModel cameraModel, IBusPositionInteractor busPositionInteractor,
      CityDao cityDao, DisruptionDao disruptionDao, TrackingHelper trackingHelper,
      LocationHelper locationHelper, GoogleMapsApi googleMapsApi, OnboardDao onboardDao,
      ArrivalTimeInteractor arrivalTimeInteractor) {
    // Throws NullPointerException with this message if the module returns null, so callers of
    // get() never receive a null MapViewModel.
    return Preconditions.checkNotNull(instance.provideMapActivityViewModel(uiScheduler, cameraModel, busPositionInteractor, cityDao, disruptionDao, trackingHelper, locationHelper, googleMapsApi, onboardDao, arrivalTimeInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
