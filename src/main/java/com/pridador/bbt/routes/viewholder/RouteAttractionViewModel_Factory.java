/*
 * Dagger factory that creates RouteAttractionViewModel from providers of its three dependencies.
 */
package com.pridador.bbt.routes.viewholder;

import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteAttractionViewModel_Factory implements Factory<RouteAttractionViewModel> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<HubProcessor> hubProcessorProvider;

  private final Provider<IScheduler> schedulerProvider;

  public RouteAttractionViewModel_Factory(Provider<OnboardDao> onboardDaoProvider,
      Provider<HubProcessor> hubProcessorProvider, Provider<IScheduler> schedulerProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.hubProcessorProvider = hubProcessorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RouteAttractionViewModel get() {
    return provideInstance(onboardDaoProvider, hubProcessorProvider, schedulerProvider);
  }

  /**
   * Reads the providers in constructor argument order: dao, processor, then scheduler.
   */
  public static RouteAttractionViewModel provideInstance(Provider<OnboardDao> onboardDaoProvider,
      Provider<HubProcessor> hubProcessorProvider, Provider<IScheduler> schedulerProvider) {
    return new RouteAttractionViewModel(onboardDaoProvider.get(), hubProcessorProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the providers only; no value is fetched until get or provideInstance runs.
   */
  public static RouteAttractionViewModel_Factory create(Provider<OnboardDao> onboardDaoProvider,
      Provider<HubProcessor> hubProcessorProvider, Provider<IScheduler> schedulerProvider) {
    return new RouteAttractionViewModel_Factory(onboardDaoProvider, hubProcessorProvider, schedulerProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static RouteAttractionViewModel newRouteAttractionViewModel(OnboardDao onboardDao,
      HubProcessor hubProcessor, IScheduler scheduler) {
    return new RouteAttractionViewModel(onboardDao, hubProcessor, scheduler);
  }
}
