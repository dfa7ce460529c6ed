/*
 * Supplies the CityTouristData contract by combining route, hub and attraction repositories
 * through RepositoryModule.provideCityTouristData. The three providers are kept at construction
 * and queried in route, hub, attractions order on each get(), matching the module method's
 * parameter order. Both get() and the static proxy turn a null result into a NullPointerException,
 * so callers never receive a null CityTouristData from here.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.city.CityTouristData;
import com.pridador.bbt.repository.repos.AttractionsRepo;
import com.pridador.bbt.repository.repos.HubRepo;
import com.pridador.bbt.repository.repos.RouteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCityTouristDataFactory implements Factory<CityTouristData> {
  private final RepositoryModule module;

  /**
   * The three providers have distinct types, so passing them in the wrong order is a compile error
   * rather than a silent mix-up.
   */
  private final Provider<RouteRepo> routeRepoProvider;

  private final Provider<HubRepo> hubRepoProvider;

  private final Provider<AttractionsRepo> attractionsRepoProvider;

  public RepositoryModule_ProvideCityTouristDataFactory(RepositoryModule module,
      Provider<RouteRepo> routeRepoProvider,
      Provider<HubRepo> hubRepoProvider,
      Provider<AttractionsRepo> attractionsRepoProvider) {
    this.module = module;
    this.routeRepoProvider = routeRepoProvider;
    this.hubRepoProvider = hubRepoProvider;
    this.attractionsRepoProvider = attractionsRepoProvider;
  }

  /**
   * Resolves all three repositories before the module runs, so a provider that throws stops
   * construction.
   */
  @Override public CityTouristData get() {    
    return Preconditions.checkNotNull(
      module.provideCityTouristData(routeRepoProvider.get(), hubRepoProvider.get(), attractionsRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideCityTouristDataFactory create(RepositoryModule module,
      Provider<RouteRepo> routeRepoProvider,
      Provider<HubRepo> hubRepoProvider,
      Provider<AttractionsRepo> attractionsRepoProvider) {    
    return new RepositoryModule_ProvideCityTouristDataFactory(module, routeRepoProvider, hubRepoProvider, attractionsRepoProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideCityTouristData(RouteRepo, HubRepo, AttractionsRepo)}
   */
  public static CityTouristData proxyProvideCityTouristData(RepositoryModule instance, RouteRepo routeRepo, HubRepo hubRepo, AttractionsRepo attractionsRepo) {    
    return Preconditions.checkNotNull(
      instance.provideCityTouristData(routeRepo, hubRepo, attractionsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
