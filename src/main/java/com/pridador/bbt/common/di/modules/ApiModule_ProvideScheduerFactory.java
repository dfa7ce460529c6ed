/*
 * Dagger factory for the IScheduler binding; each get calls ApiModule.provideScheduer again, so
 * any sharing depends on the module or the component scope.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideScheduerFactory implements Factory<IScheduler> {
  private final ApiModule module;

  public ApiModule_ProvideScheduerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public IScheduler get() {
    return proxyProvideScheduer(module);
  }

  public static ApiModule_ProvideScheduerFactory create(ApiModule module) {
    return new ApiModule_ProvideScheduerFactory(module);
  }

  public static IScheduler proxyProvideScheduer(ApiModule instance) {
    // A null from provideScheduer fails here with a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.provideScheduer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
