/*
 * Supplies the Scheduler returned by MapModule.provideUiScheduler. It has no dependencies besides
 * the module. Each get() calls the module method anew, and a null result makes checkNotNull throw
 * NullPointerException.
 */
package com.pridador.bbt.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MapModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final MapModule module;

  public MapModule_ProvideUiSchedulerFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(MapModule module) {
    return proxyProvideUiScheduler(module);
  }

  public static MapModule_ProvideUiSchedulerFactory create(MapModule module) {
    return new MapModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler proxyProvideUiScheduler(MapModule instance) {
    return Preconditions.checkNotNull(instance.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
