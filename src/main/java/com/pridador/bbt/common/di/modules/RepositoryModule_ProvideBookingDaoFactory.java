/*
 * Supplies a BookingDao by resolving the BoxStore provider and handing the store to
 * RepositoryModule.provideBookingDao, which wraps its Booking box. The static methods let the
 * component run the same steps without building this factory.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.BookingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBookingDaoFactory implements Factory<BookingDao> {
  private final RepositoryModule module;

  private final javax.inject.Provider<BoxStore> storeProvider;

  public RepositoryModule_ProvideBookingDaoFactory(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public BookingDao get() {
    return provideInstance(module, storeProvider);
  }

  public static BookingDao provideInstance(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    // The BoxStore provider is resolved on every get; the store itself is a @Singleton binding in
    // RepositoryModule.
    return proxyProvideBookingDao(module, storeProvider.get());
  }

  public static BookingDao proxyProvideBookingDao(RepositoryModule instance, BoxStore boxStore) {
    // Null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBookingDao(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideBookingDaoFactory create(RepositoryModule module,
      javax.inject.Provider<BoxStore> storeProvider) {
    return new RepositoryModule_ProvideBookingDaoFactory(module, storeProvider);
  }
}
