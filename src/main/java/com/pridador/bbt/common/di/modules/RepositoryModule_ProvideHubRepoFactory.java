/*
 * Supplies a HubRepo by calling the parameterless RepositoryModule.provideHubRepo and refusing a
 * null result with a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.repos.HubRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideHubRepoFactory implements Factory<HubRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideHubRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Delegates straight to the module each time; the factory keeps no instance of its own.
   */
  @Override public HubRepo get() {    
    return Preconditions.checkNotNull(
      module.provideHubRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideHubRepoFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideHubRepoFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideHubRepo()}
   */
  public static HubRepo proxyProvideHubRepo(RepositoryModule instance) {    
    // Calls the module directly with the same non-null guarantee and needs no factory instance.
    return Preconditions.checkNotNull(
      instance.provideHubRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
