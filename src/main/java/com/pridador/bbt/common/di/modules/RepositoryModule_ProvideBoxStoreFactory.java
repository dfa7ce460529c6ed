/*
 * Supplies the ObjectBox BoxStore by calling RepositoryModule.provideBoxStore, which reads it from
 * the application object, and rejects a null result. It needs no providers because the module
 * method takes no arguments.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

public final class RepositoryModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideBoxStoreFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public BoxStore get() {
    return provideInstance(module);
  }

  public static BoxStore provideInstance(RepositoryModule module) {
    return proxyProvideBoxStore(module);
  }

  public static BoxStore proxyProvideBoxStore(RepositoryModule instance) {
    // If the application returns a null store, this throws a NullPointerException here rather than
    // later inside a DAO.
    return Preconditions.checkNotNull(
        instance.provideBoxStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideBoxStoreFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideBoxStoreFactory(module);
  }
}
