/*
 * Fills three package-visible fields of NewAttractionsListFragment for Dagger: a view model
 * factory, a tracking helper and a location helper. injectMembers resolves each provider and hands
 * the result to a static per-field method. Those static methods can also set one field without the
 * other providers.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.location.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAttractionsListFragment_MembersInjector implements MembersInjector<NewAttractionsListFragment> {
  private final Provider<ViewModelFactory> viewModelFactory;

  private final Provider<TrackingHelper> trackingHelper;

  private final Provider<LocationHelper> locationHelper;

  public NewAttractionsListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactory,
      Provider<TrackingHelper> trackingHelper, Provider<LocationHelper> locationHelper) {
    this.viewModelFactory = viewModelFactory;
    this.trackingHelper = trackingHelper;
    this.locationHelper = locationHelper;
  }

  public static MembersInjector<NewAttractionsListFragment> create(
      Provider<ViewModelFactory> viewModelFactory, Provider<TrackingHelper> trackingHelper,
      Provider<LocationHelper> locationHelper) {
    return new NewAttractionsListFragment_MembersInjector(viewModelFactory, trackingHelper, locationHelper);
  }

  @Override
  public void injectMembers(NewAttractionsListFragment instance) {
    // Fields are set in this order: viewModelFactory, trackingHelper, locationHelper. Each
    // provider is queried again for every fragment injected.
    injectViewModelFactory(instance, viewModelFactory.get());
    injectTrackingHelper(instance, trackingHelper.get());
    injectLocationHelper(instance, locationHelper.get());
  }

  /**
   * The field is assigned directly, so it must stay visible to this package.
   */
  public static void injectLocationHelper(NewAttractionsListFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectTrackingHelper(NewAttractionsListFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModelFactory(NewAttractionsListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
