/*
 * Supplies a CityRepo by calling the argument-free RepositoryModule.provideCityRepo, rejecting a
 * null result with a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.repos.CityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCityRepoFactory implements Factory<CityRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCityRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Caches nothing: each get() invokes the module again, so repeated calls may yield distinct
   * instances depending on the module.
   */
  @Override public CityRepo get() {    
    return Preconditions.checkNotNull(
      module.provideCityRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideCityRepoFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideCityRepoFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideCityRepo()}
   */
  public static CityRepo proxyProvideCityRepo(RepositoryModule instance) {    
    // Lets a caller invoke the module directly while keeping the same non-null guarantee.
    return Preconditions.checkNotNull(
      instance.provideCityRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
