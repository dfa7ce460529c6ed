/*
 * Hands out HubDao objects to the dependency graph by calling RepositoryModule.provideHubDao with
 * the BoxStore its provider yields. The instance method get() and the static provideInstance both
 * end in proxyProvideHubDao. There a null result from the module becomes a NullPointerException,
 * so no consumer receives a null HubDao from this class.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.HubDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHubDaoFactory implements Factory<HubDao> {
  private final RepositoryModule module;

  /**
   * The store is resolved again on every get(); the factory itself caches nothing.
   */
  private final Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideHubDaoFactory(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public HubDao get() {
    return provideInstance(module, storeProvider);
  }

  public static RepositoryModule_ProvideHubDaoFactory create(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideHubDaoFactory(module, storeProvider);
  }

  public static HubDao provideInstance(RepositoryModule module, Provider<BoxStore> storeProvider) {
    return proxyProvideHubDao(module, storeProvider.get());
  }

  public static HubDao proxyProvideHubDao(RepositoryModule instance, BoxStore store) {
    return Preconditions.checkNotNull(instance.provideHubDao(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
