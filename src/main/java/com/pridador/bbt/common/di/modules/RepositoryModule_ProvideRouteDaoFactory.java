/*
 * Produces RouteDao objects for injection: get() pulls a BoxStore from storeProvider and hands it
 * to RepositoryModule.provideRouteDao through provideInstance and proxyProvideRouteDao. The last
 * step checks the module's result and throws a NullPointerException with a fixed message if it is
 * null.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.RouteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRouteDaoFactory implements Factory<RouteDao> {
  private final RepositoryModule module;

  private final Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideRouteDaoFactory(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public RouteDao get() {
    return provideInstance(module, storeProvider);
  }

  public static RepositoryModule_ProvideRouteDaoFactory create(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideRouteDaoFactory(module, storeProvider);
  }

  public static RouteDao provideInstance(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    return proxyProvideRouteDao(module, storeProvider.get());
  }

  /**
   * Being static and taking a ready BoxStore, this can be called without any Provider, and it
   * still applies the same null check.
   */
  public static RouteDao proxyProvideRouteDao(RepositoryModule instance, BoxStore store) {
    return Preconditions.checkNotNull(instance.provideRouteDao(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
