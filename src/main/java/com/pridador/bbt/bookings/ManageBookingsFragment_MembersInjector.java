/*
 * A Dagger MembersInjector that assigns a ViewModelFactory and a TrackingHelper to a
 * ManageBookingsFragment's fields, taking each from its provider when injectMembers runs.
 */
package com.pridador.bbt.bookings;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBookingsFragment_MembersInjector implements MembersInjector<ManageBookingsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ManageBookingsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ManageBookingsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // create only stores the providers; nothing is resolved until injectMembers.
    return new ManageBookingsFragment_MembersInjector(viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ManageBookingsFragment instance) {
    // Every call resolves the providers again, so injecting the same fragment twice reassigns both
    // fields. The view model factory is set before the tracking helper.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(ManageBookingsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory in ManageBookingsFragment must not be
    // private, because this class reaches it from within the same package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(ManageBookingsFragment instance,
      TrackingHelper trackingHelper) {
    // Direct field write, so trackingHelper must likewise not be private.
    instance.trackingHelper = trackingHelper;
  }
}
