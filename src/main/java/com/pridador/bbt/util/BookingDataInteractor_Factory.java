/*
 * Dagger factory for BookingDataInteractor, which depends on a bookings API, a Magento API and a
 * booking DAO. create keeps the three providers. Each get resolves them and builds a new
 * interactor through provideInstance, while newBookingDataInteractor takes the dependencies
 * directly.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.repository.api.BookingsAPI;
import com.pridador.bbt.repository.api.MagentoAPI;
import com.pridador.bbt.repository.objectbox.BookingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDataInteractor_Factory implements Factory<BookingDataInteractor> {
  private final Provider<BookingsAPI> bookingsApiProvider;

  private final Provider<MagentoAPI> magentoApiProvider;

  private final Provider<BookingDao> bookingDaoProvider;

  public BookingDataInteractor_Factory(Provider<BookingsAPI> bookingsApiProvider,
      Provider<MagentoAPI> magentoApiProvider, Provider<BookingDao> bookingDaoProvider) {
    this.bookingsApiProvider = bookingsApiProvider;
    this.magentoApiProvider = magentoApiProvider;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  @Override
  public BookingDataInteractor get() {
    // The same provideInstance path serves both this instance method and static callers that hold
    // providers.
    return provideInstance(bookingsApiProvider, magentoApiProvider, bookingDaoProvider);
  }

  public static BookingDataInteractor provideInstance(Provider<BookingsAPI> bookingsApiProvider,
      Provider<MagentoAPI> magentoApiProvider, Provider<BookingDao> bookingDaoProvider) {
    // Providers are called in argument order (bookings API, Magento API, then DAO), and no result
    // is cached, so each call builds a new interactor.
    return new BookingDataInteractor(bookingsApiProvider.get(), magentoApiProvider.get(), bookingDaoProvider.get());
  }

  public static BookingDataInteractor_Factory create(Provider<BookingsAPI> bookingsApiProvider,
      Provider<MagentoAPI> magentoApiProvider, Provider<BookingDao> bookingDaoProvider) {
    return new BookingDataInteractor_Factory(bookingsApiProvider, magentoApiProvider, bookingDaoProvider);
  }

  public static BookingDataInteractor newBookingDataInteractor(BookingsAPI bookingsApi,
      MagentoAPI magentoApi, BookingDao bookingDao) {
    return new BookingDataInteractor(bookingsApi, magentoApi, bookingDao);
  }
}
