/*
 * Supplies a HubProcessor assembled from a HubHelper, a DistanceSorter and an OnboardDao. get
 * passes the three stored providers to provideInstance, which resolves them and hands the values
 * to CityModule.provideHubProcessor; the returned processor is checked for null. The factory keeps
 * no instance, so every get resolves all three providers again and builds a new HubProcessor
 * through the module.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.viewholder.HubProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideHubProcessorFactory implements Factory<HubProcessor> {
  private final CityModule module;

  private final javax.inject.Provider<HubHelper> hubHelperProvider;

  /**
   * DistanceSorter is requested by its interface type, so whatever binding the component has for
   * it decides which concrete sorter the processor receives.
   */
  private final javax.inject.Provider<DistanceSorter> distanceSorterProvider;

  private final javax.inject.Provider<OnboardDao> daoProvider;

  public CityModule_ProvideHubProcessorFactory(CityModule module,
      javax.inject.Provider<HubHelper> hubHelperProvider,
      javax.inject.Provider<DistanceSorter> distanceSorterProvider,
      javax.inject.Provider<OnboardDao> daoProvider) {
    this.module = module;
    this.hubHelperProvider = hubHelperProvider;
    this.distanceSorterProvider = distanceSorterProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public HubProcessor get() {
    return provideInstance(module, hubHelperProvider, distanceSorterProvider, daoProvider);
  }

  public static HubProcessor provideInstance(CityModule module,
      javax.inject.Provider<HubHelper> hubHelperProvider,
      javax.inject.Provider<DistanceSorter> distanceSorterProvider,
      javax.inject.Provider<OnboardDao> daoProvider) {
    // Arguments are evaluated left to right, so the hub helper is resolved first, then the sorter,
    // then the dao. An exception in any provider stops the build before the module is called.
    return proxyProvideHubProcessor(module, hubHelperProvider.get(), distanceSorterProvider.get(), daoProvider.get());
  }

  public static HubProcessor proxyProvideHubProcessor(CityModule instance, HubHelper hubHelper,
      DistanceSorter sorter, OnboardDao onboardDao) {
    return Preconditions.checkNotNull(
        instance.provideHubProcessor(hubHelper, sorter, onboardDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideHubProcessorFactory create(CityModule module,
      javax.inject.Provider<HubHelper> hubHelperProvider,
      javax.inject.Provider<DistanceSorter> distanceSorterProvider,
      javax.inject.Provider<OnboardDao> daoProvider) {
    return new CityModule_ProvideHubProcessorFactory(module, hubHelperProvider, distanceSorterProvider, daoProvider);
  }
}
