/*
 * Supplies an AttractionDao. get resolves the BoxStore provider and passes the store to
 * RepositoryModule.provideAttractionDao, which opens the City, Attraction and ContactDetails boxes
 * and wraps them in a new dao; the dao is checked for null before it is returned.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.AttractionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAttractionDaoFactory implements Factory<AttractionDao> {
  private final RepositoryModule module;

  private final javax.inject.Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideAttractionDaoFactory(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AttractionDao get() {
    return provideInstance(module, storeProvider);
  }

  public static AttractionDao provideInstance(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    // get calls the module every time, so any @Singleton reuse of the dao comes from how the
    // component holds this factory, not from this code.
    return proxyProvideAttractionDao(module, storeProvider.get());
  }

  public static AttractionDao proxyProvideAttractionDao(RepositoryModule instance,
      BoxStore boxStore) {
    // A null dao raises a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAttractionDao(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAttractionDaoFactory create(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideAttractionDaoFactory(module, storeProvider);
  }
}
