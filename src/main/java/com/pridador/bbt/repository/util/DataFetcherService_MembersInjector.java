/*
 * Sets the five dependencies of a DataFetcherService for Dagger by assigning its fields directly.
 * Each dependency comes from its own Provider, stored at construction. injectMembers fetches all
 * five and hands them to the static inject methods. Those methods write the fields directly, which
 * works only because DataFetcherService keeps them package-private and sits in this same package.
 */
package com.pridador.bbt.repository.util;

import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.util.BookingDataInteractor;
import com.pridador.bbt.util.CityDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataFetcherService_MembersInjector implements MembersInjector<DataFetcherService> {
  private final Provider<CityDataInteractor> cityDataInteractorProvider;

  private final Provider<BookingDataInteractor> bookingDataInteractorProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<BookingDao> bookingDaoProvider;

  public DataFetcherService_MembersInjector(
      Provider<CityDataInteractor> cityDataInteractorProvider,
      Provider<BookingDataInteractor> bookingDataInteractorProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<BookingDao> bookingDaoProvider) {
    this.cityDataInteractorProvider = cityDataInteractorProvider;
    this.bookingDataInteractorProvider = bookingDataInteractorProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  /**
   * A factory form of the constructor that takes the five providers in the same order.
   */
  public static MembersInjector<DataFetcherService> create(
      Provider<CityDataInteractor> cityDataInteractorProvider,
      Provider<BookingDataInteractor> bookingDataInteractorProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<BookingDao> bookingDaoProvider) {
    return new DataFetcherService_MembersInjector(
        cityDataInteractorProvider,
        bookingDataInteractorProvider,
        sharedPrefsHelperProvider,
        onboardDaoProvider,
        bookingDaoProvider);
  }

  /**
   * Calls get() on each provider once per injection, in field order, so the instance receives
   * whatever each provider hands out at that moment. A provider that throws leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(DataFetcherService instance) {
    injectInteractor(instance, cityDataInteractorProvider.get());
    injectBookingDataInteractor(instance, bookingDataInteractorProvider.get());
    injectPrefsHelper(instance, sharedPrefsHelperProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectBookingDao(instance, bookingDaoProvider.get());
  }

  /**
   * Usable on its own to set a single field, for instance to hand a service a chosen
   * CityDataInteractor without going through the providers.
   */
  public static void injectInteractor(DataFetcherService instance,
      CityDataInteractor interactor) {
    instance.cityDataInteractor = interactor;
  }

  public static void injectBookingDataInteractor(DataFetcherService instance,
      BookingDataInteractor bookingDataInteractor) {
    instance.bookingDataInteractor = bookingDataInteractor;
  }

  public static void injectPrefsHelper(DataFetcherService instance,
      SharedPrefsHelper prefsHelper) {
    instance.sharedPrefsHelper = prefsHelper;
  }

  public static void injectOnboardDao(DataFetcherService instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectBookingDao(DataFetcherService instance, BookingDao bookingDao) {
    instance.bookingDao = bookingDao;
  }
}
