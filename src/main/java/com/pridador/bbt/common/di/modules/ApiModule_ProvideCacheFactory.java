/*
 * Hands out the okhttp3 Cache that ApiModule.provideCache builds. get() goes through
 * provideInstance to the proxy, which asks the module again on each call.
 */
package com.pridador.bbt.common.di.modules;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  public ApiModule_ProvideCacheFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideInstance(module);
  }

  public static Cache provideInstance(ApiModule module) {
    return proxyProvideCache(module);
  }

  public static ApiModule_ProvideCacheFactory create(ApiModule module) {
    return new ApiModule_ProvideCacheFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null.
   */
  public static Cache proxyProvideCache(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
