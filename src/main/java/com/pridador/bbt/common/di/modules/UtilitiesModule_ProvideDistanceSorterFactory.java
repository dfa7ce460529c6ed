/*
 * Supplies a DistanceSorter by calling UtilitiesModule.provideDistanceSorter, which creates a
 * DistanceSorterImpl. The binding is unscoped and takes no inputs, so each get() yields a new
 * sorter. Every path through this class ends in the null check inside the static
 * proxyProvideDistanceSorter.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.distance.DistanceSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideDistanceSorterFactory implements Factory<DistanceSorter> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideDistanceSorterFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public DistanceSorter get() {
    return provideInstance(module);
  }

  public static UtilitiesModule_ProvideDistanceSorterFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideDistanceSorterFactory(module);
  }

  public static DistanceSorter provideInstance(UtilitiesModule module) {
    return proxyProvideDistanceSorter(module);
  }

  public static DistanceSorter proxyProvideDistanceSorter(UtilitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideDistanceSorter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
