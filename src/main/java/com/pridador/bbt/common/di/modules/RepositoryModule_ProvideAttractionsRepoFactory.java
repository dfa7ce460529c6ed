/*
 * Supplies an AttractionsRepo by calling RepositoryModule.provideAttractionsRepo, which takes no
 * arguments, so the factory holds only the module. A null result from the module throws a
 * NullPointerException in both get() and the static proxy.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.repos.AttractionsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAttractionsRepoFactory implements Factory<AttractionsRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAttractionsRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; any reuse of the instance is up to the module or an
   * enclosing scope.
   */
  @Override public AttractionsRepo get() {    
    return Preconditions.checkNotNull(
      module.provideAttractionsRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAttractionsRepoFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideAttractionsRepoFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideAttractionsRepo()}
   */
  public static AttractionsRepo proxyProvideAttractionsRepo(RepositoryModule instance) {    
    return Preconditions.checkNotNull(
      instance.provideAttractionsRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
