/*
 * Supplies a BBTRepository of Route by passing the provider's Realm to
 * RepositoryModule.provideRoutesRepo. This generic repository is a different type from the
 * RouteRepo supplied elsewhere in the package.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.model.Route;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoutesRepoFactory implements Factory<BBTRepository<Route>> {
  private final RepositoryModule module;

  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideRoutesRepoFactory(RepositoryModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Fetches the Realm on each call, then null-checks the module's result so a missing repository
   * fails at injection time.
   */
  @Override public BBTRepository<Route> get() {    
    return Preconditions.checkNotNull(
      module.provideRoutesRepo(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRoutesRepoFactory create(RepositoryModule module,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideRoutesRepoFactory(module, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideRoutesRepo(Realm)}
   */
  public static BBTRepository<Route> proxyProvideRoutesRepo(RepositoryModule instance, Realm realm) {    
    // Takes a Realm the caller already resolved, skipping the provider but keeping the check.
    return Preconditions.checkNotNull(
      instance.provideRoutesRepo(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
