/*
 * Dagger factory that supplies the Moshi instance by calling ApiModule.provideMoshi on each get;
 * it caches nothing itself.
 */
package com.pridador.bbt.common.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final ApiModule module;

  public ApiModule_ProvideMoshiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return proxyProvideMoshi(module);
  }

  public static ApiModule_ProvideMoshiFactory create(ApiModule module) {
    return new ApiModule_ProvideMoshiFactory(module);
  }

  public static Moshi proxyProvideMoshi(ApiModule instance) {
    // Throws NullPointerException with this message if provideMoshi returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
