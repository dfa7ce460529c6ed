/*
 * Supplies a BBTRepository of Attraction by passing the Realm from its provider to
 * RepositoryModule.provideAttractionsRepo2. The Realm is requested anew on each get(). A null
 * repository triggers a NullPointerException rather than being injected.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.model.Attraction;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAttractionsRepo2Factory implements Factory<BBTRepository<Attraction>> {
  private final RepositoryModule module;

  /**
   * Source of the Realm handed to the module; it is read only inside get().
   */
  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideAttractionsRepo2Factory(RepositoryModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Asks the provider for a Realm before building, so the Realm behind the repository depends on
   * how that provider is scoped.
   */
  @Override public BBTRepository<Attraction> get() {    
    return Preconditions.checkNotNull(
      module.provideAttractionsRepo2(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAttractionsRepo2Factory create(RepositoryModule module,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideAttractionsRepo2Factory(module, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideAttractionsRepo2(Realm)}
   */
  public static BBTRepository<Attraction> proxyProvideAttractionsRepo2(RepositoryModule instance, Realm realm) {    
    return Preconditions.checkNotNull(
      instance.provideAttractionsRepo2(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
