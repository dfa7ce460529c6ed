/*
 * Supplies the Realm type, which several repository factories in this package request through
 * their providers, by calling RepositoryModule.provideRealm and rejecting a null result.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class RepositoryModule_ProvideRealmFactory implements Factory<Realm> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRealmFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get(); whether that opens a new Realm or returns a shared one
   * depends on the module.
   */
  @Override public Realm get() {    
    return Preconditions.checkNotNull(
      module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRealmFactory create(RepositoryModule module) {    
    return new RepositoryModule_ProvideRealmFactory(module);
  }

  /**
   * Proxies {@link RepositoryModule#provideRealm()}
   */
  public static Realm proxyProvideRealm(RepositoryModule instance) {    
    return Preconditions.checkNotNull(
      instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
