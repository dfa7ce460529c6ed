/*
 * Supplies a BBTRepository of Hub built from both an Android Context and a Realm via
 * RepositoryModule.provideHubsRepo. Both providers are consulted on every get(), the context first
 * and then the Realm. A null repository throws a NullPointerException instead of being returned.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.model.Hub;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHubsRepoFactory implements Factory<BBTRepository<Hub>> {
  private final RepositoryModule module;

  /**
   * Unlike the other Realm-backed repository factories in this package, this one also needs a
   * Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Realm> realmProvider;

  public RepositoryModule_ProvideHubsRepoFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Argument order matters because the module takes the Context before the Realm, and both are
   * resolved fresh on each call.
   */
  @Override public BBTRepository<Hub> get() {    
    return Preconditions.checkNotNull(
      module.provideHubsRepo(contextProvider.get(), realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideHubsRepoFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Realm> realmProvider) {    
    return new RepositoryModule_ProvideHubsRepoFactory(module, contextProvider, realmProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideHubsRepo(Context, Realm)}
   */
  public static BBTRepository<Hub> proxyProvideHubsRepo(RepositoryModule instance, Context context, Realm realm) {    
    return Preconditions.checkNotNull(
      instance.provideHubsRepo(context, realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
