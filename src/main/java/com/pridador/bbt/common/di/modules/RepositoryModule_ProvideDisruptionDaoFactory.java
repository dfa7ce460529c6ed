/*
 * Supplies a DisruptionDao. get resolves the BoxStore provider and passes it to
 * RepositoryModule.provideDisruptionDao, which opens the Disruption and ServiceStatus boxes on
 * that store; the dao is null-checked before it is returned.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.DisruptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDisruptionDaoFactory implements Factory<DisruptionDao> {
  private final RepositoryModule module;

  private final javax.inject.Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideDisruptionDaoFactory(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public DisruptionDao get() {
    return provideInstance(module, storeProvider);
  }

  public static DisruptionDao provideInstance(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    // The store is fetched on every get, so the factory keeps no reference to a BoxStore between
    // calls.
    return proxyProvideDisruptionDao(module, storeProvider.get());
  }

  public static DisruptionDao proxyProvideDisruptionDao(RepositoryModule instance,
      BoxStore boxStore) {
    // A null dao causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDisruptionDao(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideDisruptionDaoFactory create(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    // create and the constructor are interchangeable; both keep the module and provider for the
    // factory's lifetime.
    return new RepositoryModule_ProvideDisruptionDaoFactory(module, storeProvider);
  }
}
