/*
 * Adapts ApiModule.provideApi to a Dagger Factory: get takes the Cache from cacheProvider and
 * passes it to the module's method. The factory keeps no instance, so each get builds a new
 * BBTApi. proxyProvideApi turns a null result into a NullPointerException with the message shown.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.api.BBTApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideApiFactory implements Factory<BBTApi> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideApiFactory(ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BBTApi get() {
    return provideInstance(module, cacheProvider);
  }

  public static BBTApi provideInstance(ApiModule module, Provider<Cache> cacheProvider) {
    return proxyProvideApi(module, cacheProvider.get());
  }

  public static ApiModule_ProvideApiFactory create(ApiModule module, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideApiFactory(module, cacheProvider);
  }

  public static BBTApi proxyProvideApi(ApiModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.provideApi(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
