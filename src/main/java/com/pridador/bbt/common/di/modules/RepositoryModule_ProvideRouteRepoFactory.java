/*
 * Supplies a RouteRepo, one of the three inputs the CityTouristData factory takes, by calling the
 * argument-free RepositoryModule.provideRouteRepo.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.repos.RouteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRouteRepoFactory implements Factory<RouteRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRouteRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Throws a NullPointerException if the module returns null, so the repository is never injected
   * as null.
   */
  @Override public RouteRepo get() {    
    return Preconditions.checkNotNull(
      module.provideRouteRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRouteRepoFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideRouteRepoFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideRouteRepo()}
   */
  public static RouteRepo proxyProvideRouteRepo(RepositoryModule instance) {    
    // Static variant with the same guarantee.
    return Preconditions.checkNotNull(
      instance.provideRouteRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
