/*
 * Supplies a BBTRepository of OnboardEntity by passing the provider's Realm to
 * RepositoryModule.provideOnboardingRepo. The City and OnboardSummary factories in this package
 * both take this repository type as input. A null repository is rejected with a
 * NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnboardingRepoFactory implements Factory<BBTRepository<OnboardEntity>> {
  private final RepositoryModule module;

  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideOnboardingRepoFactory(RepositoryModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Pulls the Realm at call time, so the repository is bound to whatever Realm the provider
   * returns at that moment.
   */
  @Override public BBTRepository<OnboardEntity> get() {    
    return Preconditions.checkNotNull(
      module.provideOnboardingRepo(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideOnboardingRepoFactory create(RepositoryModule module,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideOnboardingRepoFactory(module, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideOnboardingRepo(Realm)}
   */
  public static BBTRepository<OnboardEntity> proxyProvideOnboardingRepo(RepositoryModule instance, Realm realm) {    
    // Applies the same check to a repository built from a caller-supplied Realm.
    return Preconditions.checkNotNull(
      instance.provideOnboardingRepo(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
