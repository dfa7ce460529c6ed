/*
 * Fills the viewModel and trackingHelper fields of an ExploreFragment. injectMembers takes one
 * value from each Provider, view model first, and passes each to that field's static setter. The
 * setters are public, so callers can inject values they already hold without going through a
 * Provider.
 */
package com.pridador.bbt.map;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExploreViewModel> viewModelProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ExploreFragment_MembersInjector(Provider<ExploreViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExploreViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ExploreFragment_MembersInjector(viewModelProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // The view model Provider is queried before the tracking helper's; if the second get() throws,
    // viewModel stays set.
    injectViewModel(instance, viewModelProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModel(ExploreFragment instance, ExploreViewModel viewModel) {
    // A plain field write; the field must be visible within this package.
    instance.viewModel = viewModel;
  }

  public static void injectTrackingHelper(ExploreFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
