/*
 * Supplies a TicketDao by taking the ObjectBox BoxStore from its provider and passing it to
 * RepositoryModule.provideTicketDao. get() goes through provideInstance and proxyProvideTicketDao
 * and resolves the BoxStore again on every call.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.tickets.dao.TicketDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTicketDaoFactory implements Factory<TicketDao> {
  private final RepositoryModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public RepositoryModule_ProvideTicketDaoFactory(RepositoryModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public TicketDao get() {
    return provideInstance(module, boxStoreProvider);
  }

  public static TicketDao provideInstance(RepositoryModule module,
      Provider<BoxStore> boxStoreProvider) {
    return proxyProvideTicketDao(module, boxStoreProvider.get());
  }

  public static RepositoryModule_ProvideTicketDaoFactory create(RepositoryModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new RepositoryModule_ProvideTicketDaoFactory(module, boxStoreProvider);
  }

  /**
   * The module's result is checked for null; a null TicketDao raises a NullPointerException with
   * the message below and never reaches the caller.
   */
  public static TicketDao proxyProvideTicketDao(RepositoryModule instance, BoxStore boxStore) {
    return Preconditions.checkNotNull(instance.provideTicketDao(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
