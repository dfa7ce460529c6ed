/*
 * Builds a ManageBookingsViewModel from three dependencies. get pulls a BookingDataInteractor, a
 * BookingDao and a TrackingHelper from the stored providers, passes them with the module to
 * provideAddBookingsViewModel, and returns the non-null result. Nothing is cached here, so each
 * get asks every provider again and calls the module method again.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.bookings.ManageBookingsViewModel;
import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.util.BookingDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingsModule_ProvideAddBookingsViewModelFactory implements Factory<ManageBookingsViewModel> {
  /**
   * The module's provideAddBookingsViewModel does the actual construction; the providers below
   * only supply its arguments.
   */
  private final BookingsModule module;

  private final javax.inject.Provider<BookingDataInteractor> interactorProvider;

  private final javax.inject.Provider<BookingDao> daoProvider;

  private final javax.inject.Provider<TrackingHelper> trackingHelperProvider;

  public BookingsModule_ProvideAddBookingsViewModelFactory(BookingsModule module,
      javax.inject.Provider<BookingDataInteractor> interactorProvider,
      javax.inject.Provider<BookingDao> daoProvider,
      javax.inject.Provider<TrackingHelper> trackingHelperProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.daoProvider = daoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ManageBookingsViewModel get() {
    return provideInstance(module, interactorProvider, daoProvider, trackingHelperProvider);
  }

  public static ManageBookingsViewModel provideInstance(BookingsModule module,
      javax.inject.Provider<BookingDataInteractor> interactorProvider,
      javax.inject.Provider<BookingDao> daoProvider,
      javax.inject.Provider<TrackingHelper> trackingHelperProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order interactor,
    // dao, tracking helper. An exception from any of them stops the build before the module method
    // runs.
    return proxyProvideAddBookingsViewModel(module, interactorProvider.get(), daoProvider.get(), trackingHelperProvider.get());
  }

  public static ManageBookingsViewModel proxyProvideAddBookingsViewModel(BookingsModule instance,
      BookingDataInteractor interactor, BookingDao dao, TrackingHelper trackingHelper) {
    // A null view model from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAddBookingsViewModel(interactor, dao, trackingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BookingsModule_ProvideAddBookingsViewModelFactory create(
      BookingsModule module,
      javax.inject.Provider<BookingDataInteractor> interactorProvider,
      javax.inject.Provider<BookingDao> daoProvider,
      javax.inject.Provider<TrackingHelper> trackingHelperProvider) {
    return new BookingsModule_ProvideAddBookingsViewModelFactory(module, interactorProvider, daoProvider, trackingHelperProvider);
  }
}
