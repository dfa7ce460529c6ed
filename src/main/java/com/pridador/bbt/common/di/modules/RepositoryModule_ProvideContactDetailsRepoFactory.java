/*
 * Supplies a BBTRepository of ContactDetails by feeding the provider's Realm to
 * RepositoryModule.provideContactDetailsRepo. The Realm is looked up lazily inside get() rather
 * than at construction. A null repository is reported as a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.model.ContactDetails;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContactDetailsRepoFactory implements Factory<BBTRepository<ContactDetails>> {
  private final RepositoryModule module;

  /**
   * Stays unresolved, so the factory can be constructed without obtaining a Realm.
   */
  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideContactDetailsRepoFactory(RepositoryModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Fetches the Realm and builds the repository through the module, failing loudly on null instead
   * of injecting it.
   */
  @Override public BBTRepository<ContactDetails> get() {    
    return Preconditions.checkNotNull(
      module.provideContactDetailsRepo(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideContactDetailsRepoFactory create(RepositoryModule module,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideContactDetailsRepoFactory(module, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideContactDetailsRepo(Realm)}
   */
  public static BBTRepository<ContactDetails> proxyProvideContactDetailsRepo(RepositoryModule instance, Realm realm) {    
    // Variant that takes a caller-supplied Realm and applies the same check.
    return Preconditions.checkNotNull(
      instance.provideContactDetailsRepo(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
