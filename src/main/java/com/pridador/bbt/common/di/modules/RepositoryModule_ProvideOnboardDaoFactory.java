/*
 * Builds OnboardDao objects by resolving a BoxStore from its provider and passing it to
 * RepositoryModule.provideOnboardDao. Callers can use get() on an instance, or the static
 * provideInstance and proxyProvideOnboardDao pair. Every route ends in the same null check, which
 * throws rather than letting a null DAO into the graph.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnboardDaoFactory implements Factory<OnboardDao> {
  private final RepositoryModule module;

  private final Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideOnboardDaoFactory(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnboardDao get() {
    return provideInstance(module, storeProvider);
  }

  public static RepositoryModule_ProvideOnboardDaoFactory create(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideOnboardDaoFactory(module, storeProvider);
  }

  public static OnboardDao provideInstance(RepositoryModule module,
      Provider<BoxStore> storeProvider) {
    // OnboardDao is also the input that the city-observable factory in UserEngagementModule asks
    // for.
    return proxyProvideOnboardDao(module, storeProvider.get());
  }

  public static OnboardDao proxyProvideOnboardDao(RepositoryModule instance, BoxStore store) {
    return Preconditions.checkNotNull(instance.provideOnboardDao(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
