/*
 * Supplies an OnboardRepo by invoking RepositoryModule.provideOnboardRepo with no arguments; a
 * null return becomes a NullPointerException carrying a fixed message.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.repos.OnboardRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideOnboardRepoFactory implements Factory<OnboardRepo> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideOnboardRepoFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Re-invokes the module on each request, so any singleton behavior must come from the module or
   * the component scope.
   */
  @Override public OnboardRepo get() {    
    return Preconditions.checkNotNull(
      module.provideOnboardRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideOnboardRepoFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideOnboardRepoFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideOnboardRepo()}
   */
  public static OnboardRepo proxyProvideOnboardRepo(RepositoryModule instance) {    
    // Static form for callers that already hold a module instance.
    return Preconditions.checkNotNull(
      instance.provideOnboardRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
