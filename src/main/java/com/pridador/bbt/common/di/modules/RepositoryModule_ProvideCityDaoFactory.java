/*
 * Supplies a CityDao from two dependencies. get resolves an Android Context and the BoxStore, and
 * RepositoryModule.provideCityDao builds the dao over the City, OnboardData and CityData boxes.
 * The result is null-checked, and this factory caches nothing.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.repository.objectbox.CityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final RepositoryModule module;

  /**
   * Context comes from outside RepositoryModule, which has no Context binding of its own.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideCityDaoFactory(RepositoryModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BoxStore> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CityDao get() {
    return provideInstance(module, contextProvider, storeProvider);
  }

  public static CityDao provideInstance(RepositoryModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BoxStore> storeProvider) {
    // The Context is resolved before the BoxStore, following Java's left-to-right argument order;
    // a failure in either provider stops the build.
    return proxyProvideCityDao(module, contextProvider.get(), storeProvider.get());
  }

  public static CityDao proxyProvideCityDao(RepositoryModule instance, Context context,
      BoxStore boxStore) {
    // Throws a NullPointerException with the message below if provideCityDao returns null.
    return Preconditions.checkNotNull(
        instance.provideCityDao(context, boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideCityDaoFactory create(RepositoryModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideCityDaoFactory(module, contextProvider, storeProvider);
  }
}
