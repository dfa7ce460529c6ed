/*
 * Supplies a BBTRepository of Stop built from the provider's Realm through
 * RepositoryModule.provideStopsRepo, throwing a NullPointerException if the module returns null.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.model.Stop;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStopsRepoFactory implements Factory<BBTRepository<Stop>> {
  private final RepositoryModule module;

  /**
   * Not resolved until get(), so constructing the factory never touches the Realm.
   */
  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideStopsRepoFactory(RepositoryModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Looks up the Realm and builds the repository on each call; any sharing across calls comes from
   * scoping outside this class.
   */
  @Override public BBTRepository<Stop> get() {    
    return Preconditions.checkNotNull(
      module.provideStopsRepo(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideStopsRepoFactory create(RepositoryModule module,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideStopsRepoFactory(module, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideStopsRepo(Realm)}
   */
  public static BBTRepository<Stop> proxyProvideStopsRepo(RepositoryModule instance, Realm realm) {    
    // Applies the same check with an explicit Realm.
    return Preconditions.checkNotNull(
      instance.provideStopsRepo(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
