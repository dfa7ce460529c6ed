/*
 * Supplies an AttractionDistanceSorter. get hands the stored OnboardDao and IScheduler providers
 * to provideInstance, which resolves them and calls CityModule.provideAttractionDistanceSorter;
 * the result is checked for null before it is returned. CityModule builds a new
 * AttractionDistanceSorterImpl on each call, so each get yields a separate sorter.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideAttractionDistanceSorterFactory implements Factory<AttractionDistanceSorter> {
  private final CityModule module;

  /**
   * Providers are held rather than instances, so each dependency is resolved only when get runs.
   */
  private final javax.inject.Provider<OnboardDao> daoProvider;

  private final javax.inject.Provider<IScheduler> schedulerProvider;

  public CityModule_ProvideAttractionDistanceSorterFactory(CityModule module,
      javax.inject.Provider<OnboardDao> daoProvider,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AttractionDistanceSorter get() {
    return provideInstance(module, daoProvider, schedulerProvider);
  }

  public static AttractionDistanceSorter provideInstance(CityModule module,
      javax.inject.Provider<OnboardDao> daoProvider,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    // The dao is resolved before the scheduler, following Java's left-to-right argument order.
    return proxyProvideAttractionDistanceSorter(module, daoProvider.get(), schedulerProvider.get());
  }

  public static AttractionDistanceSorter proxyProvideAttractionDistanceSorter(CityModule instance,
      OnboardDao onboardDao, IScheduler scheduler) {
    // Null from the module method raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAttractionDistanceSorter(onboardDao, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideAttractionDistanceSorterFactory create(CityModule module,
      javax.inject.Provider<OnboardDao> daoProvider,
      javax.inject.Provider<IScheduler> schedulerProvider) {
    return new CityModule_ProvideAttractionDistanceSorterFactory(module, daoProvider, schedulerProvider);
  }
}
