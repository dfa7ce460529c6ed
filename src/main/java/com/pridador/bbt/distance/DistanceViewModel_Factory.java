/*
 * Dagger factory that builds a DistanceViewModel from a DistanceSorter provider and an IScheduler
 * provider. get delegates to provideInstance, which reads both providers at call time, so each get
 * constructs a new view model. The static create and newDistanceViewModel helpers let callers
 * build the factory or the model directly, without an instance.
 */
package com.pridador.bbt.distance;

import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistanceViewModel_Factory implements Factory<DistanceViewModel> {
  private final Provider<DistanceSorter> sorterProvider;

  private final Provider<IScheduler> schedulerProvider;

  public DistanceViewModel_Factory(
      Provider<DistanceSorter> sorterProvider, Provider<IScheduler> schedulerProvider) {
    this.sorterProvider = sorterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DistanceViewModel_Factory create(
      Provider<DistanceSorter> sorterProvider, Provider<IScheduler> schedulerProvider) {
    return new DistanceViewModel_Factory(sorterProvider, schedulerProvider);
  }

  public static DistanceViewModel newDistanceViewModel(
      DistanceSorter sorter, IScheduler scheduler) {
    return new DistanceViewModel(sorter, scheduler);
  }

  public static DistanceViewModel provideInstance(
      Provider<DistanceSorter> sorterProvider, Provider<IScheduler> schedulerProvider) {
    // The providers are read here, not in the constructor, so scoping or rebinding behind them
    // takes effect on every call.
    return new DistanceViewModel(sorterProvider.get(), schedulerProvider.get());
  }

  @Override
  public DistanceViewModel get() {
    return provideInstance(sorterProvider, schedulerProvider);
  }
}
