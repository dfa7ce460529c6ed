/*
 * A Dagger Factory that builds ManageBookingsViewModel from a BookingDataInteractor, a BookingDao
 * and a TrackingHelper. get and provideInstance resolve the three providers per call.
 * newManageBookingsViewModel takes instances that are already resolved and only calls the
 * constructor.
 */
package com.pridador.bbt.bookings;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.util.BookingDataInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBookingsViewModel_Factory implements Factory<ManageBookingsViewModel> {
  private final Provider<BookingDataInteractor> interactorProvider;

  private final Provider<BookingDao> bookingDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ManageBookingsViewModel_Factory(Provider<BookingDataInteractor> interactorProvider,
      Provider<BookingDao> bookingDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    this.interactorProvider = interactorProvider;
    this.bookingDaoProvider = bookingDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ManageBookingsViewModel get() {
    // No instance is kept here, so each get constructs a fresh view model.
    return provideInstance(interactorProvider, bookingDaoProvider, trackingHelperProvider);
  }

  public static ManageBookingsViewModel provideInstance(
      Provider<BookingDataInteractor> interactorProvider, Provider<BookingDao> bookingDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // The providers are resolved left to right before the constructor runs, and their results are
    // passed in the order interactor, bookingDao, trackingHelper.
    return new ManageBookingsViewModel(interactorProvider.get(), bookingDaoProvider.get(), trackingHelperProvider.get());
  }

  public static ManageBookingsViewModel_Factory create(
      Provider<BookingDataInteractor> interactorProvider, Provider<BookingDao> bookingDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // Only stores the providers; none is resolved until get is called.
    return new ManageBookingsViewModel_Factory(interactorProvider, bookingDaoProvider, trackingHelperProvider);
  }

  public static ManageBookingsViewModel newManageBookingsViewModel(
      BookingDataInteractor interactor, BookingDao bookingDao, TrackingHelper trackingHelper) {
    // Builds the view model directly from the given dependencies, with no provider lookup and no
    // null check.
    return new ManageBookingsViewModel(interactor, bookingDao, trackingHelper);
  }
}
