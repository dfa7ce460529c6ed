/*
 * Supplies a HubDistanceSorter by resolving the IScheduler provider and passing the scheduler to
 * CityModule.provideHubDistanceSorter, which returns a new HubDistanceSorterImpl. The static
 * provideInstance and proxy methods let the same build run without a factory instance.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideHubDistanceFetcherFactory implements Factory<HubDistanceSorter> {
  private final CityModule module;

  private final javax.inject.Provider<IScheduler> schedulerProvider;

  public CityModule_ProvideHubDistanceFetcherFactory(CityModule module,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HubDistanceSorter get() {
    return provideInstance(module, schedulerProvider);
  }

  public static HubDistanceSorter provideInstance(CityModule module,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    return proxyProvideHubDistanceFetcher(module, schedulerProvider.get());
  }

  /**
   * Calls provideHubDistanceSorter and throws a NullPointerException with the message below if it
   * returns null.
   */
  public static HubDistanceSorter proxyProvideHubDistanceFetcher(CityModule instance,
      IScheduler scheduler) {
    return Preconditions.checkNotNull(
        instance.provideHubDistanceSorter(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideHubDistanceFetcherFactory create(CityModule module,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    // Each factory created here keeps the given module and provider for its whole lifetime.
    return new CityModule_ProvideHubDistanceFetcherFactory(module, schedulerProvider);
  }
}
