/*
 * Supplies an OnboardSummary by handing the onboarding repository from its provider to
 * UtilitiesModule.provideOnboardSummary. It depends on the same BBTRepository of OnboardEntity
 * type as the City factory, and like that factory it resolves the repository only when get() runs.
 * A null summary from the module throws a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.home.OnboardSummary;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideOnboardSummaryFactory implements Factory<OnboardSummary> {
  private final UtilitiesModule module;

  private final Provider<BBTRepository<OnboardEntity>> repositoryProvider;

  public UtilitiesModule_ProvideOnboardSummaryFactory(UtilitiesModule module,
      Provider<BBTRepository<OnboardEntity>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the repository, builds the summary and rejects null, so every injection site gets a
   * non-null OnboardSummary.
   */
  @Override public OnboardSummary get() {    
    return Preconditions.checkNotNull(
      module.provideOnboardSummary(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideOnboardSummaryFactory create(UtilitiesModule module,
      Provider<BBTRepository<OnboardEntity>> repositoryProvider) {    
    return new UtilitiesModule_ProvideOnboardSummaryFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link UtilitiesModule#provideOnboardSummary(BBTRepository)}
   */
  public static OnboardSummary proxyProvideOnboardSummary(UtilitiesModule instance, BBTRepository<OnboardEntity> repository) {    
    // Static form that takes an already-resolved repository.
    return Preconditions.checkNotNull(
      instance.provideOnboardSummary(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
