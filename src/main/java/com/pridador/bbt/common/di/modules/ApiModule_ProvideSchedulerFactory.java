/*
 * Hands Dagger the IScheduler from ApiModule.provideScheduler: get() goes through provideInstance
 * to proxyProvideScheduler, which calls the module on every request and throws a
 * NullPointerException with the fixed message if the module returns null. The factory holds only
 * the module and keeps no scheduler of its own.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSchedulerFactory implements Factory<IScheduler> {
  private final ApiModule module;

  public ApiModule_ProvideSchedulerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public IScheduler get() {
    return provideInstance(module);
  }

  public static ApiModule_ProvideSchedulerFactory create(ApiModule module) {
    return new ApiModule_ProvideSchedulerFactory(module);
  }

  public static IScheduler provideInstance(ApiModule module) {
    return proxyProvideScheduler(module);
  }

  public static IScheduler proxyProvideScheduler(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
