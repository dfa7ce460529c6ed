/*
 * Builds a DirectionsHelper for injection by taking a GoogleMapsApi and an IScheduler from their
 * providers and passing both to the ApiModule's provideDirectionsHelper. get() delegates to the
 * static provideInstance, which resolves both providers on every call, and
 * proxyProvideDirectionsHelper then rejects a null result.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.location.DirectionsHelper;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDirectionsHelperFactory
    implements Factory<DirectionsHelper> {
  private final ApiModule module;

  private final Provider<GoogleMapsApi> mapsApiProvider;

  private final Provider<IScheduler> schedulerProvider;

  public ApiModule_ProvideDirectionsHelperFactory(ApiModule module,
      Provider<GoogleMapsApi> mapsApiProvider, Provider<IScheduler> schedulerProvider) {
    this.module = module;
    this.mapsApiProvider = mapsApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached here. Each call asks both providers again and calls the module again, so any
   * reuse depends on what the providers return.
   */
  @Override
  public DirectionsHelper get() {
    return provideInstance(module, mapsApiProvider, schedulerProvider);
  }

  public static DirectionsHelper provideInstance(ApiModule module,
      Provider<GoogleMapsApi> mapsApiProvider, Provider<IScheduler> schedulerProvider) {
    return proxyProvideDirectionsHelper(module, mapsApiProvider.get(), schedulerProvider.get());
  }

  public static ApiModule_ProvideDirectionsHelperFactory create(ApiModule module,
      Provider<GoogleMapsApi> mapsApiProvider, Provider<IScheduler> schedulerProvider) {
    return new ApiModule_ProvideDirectionsHelperFactory(module, mapsApiProvider, schedulerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module returns null, so callers never receive null.
   */
  public static DirectionsHelper proxyProvideDirectionsHelper(ApiModule instance,
      GoogleMapsApi mapsApi, IScheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideDirectionsHelper(mapsApi, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
