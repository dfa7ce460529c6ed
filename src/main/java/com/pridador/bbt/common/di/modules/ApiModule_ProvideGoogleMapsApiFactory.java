/*
 * Lets the injection graph obtain GoogleMapsApi. get(), provideInstance and the proxy all end in
 * one call to ApiModule.provideGoogleMapsApi, so whether one instance is reused depends on the
 * module or component.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.api.GoogleMapsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGoogleMapsApiFactory implements Factory<GoogleMapsApi> {
  private final ApiModule module;

  public ApiModule_ProvideGoogleMapsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapsApi get() {
    return provideInstance(module);
  }

  public static GoogleMapsApi provideInstance(ApiModule module) {
    return proxyProvideGoogleMapsApi(module);
  }

  public static ApiModule_ProvideGoogleMapsApiFactory create(ApiModule module) {
    return new ApiModule_ProvideGoogleMapsApiFactory(module);
  }

  /**
   * A null result is rejected here with a NullPointerException and is never passed on.
   */
  public static GoogleMapsApi proxyProvideGoogleMapsApi(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleMapsApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
