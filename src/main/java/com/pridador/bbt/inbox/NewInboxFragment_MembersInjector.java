/*
 * Sets the view model and tracking helper fields of a NewInboxFragment from two Dagger providers.
 * The providers are stored through the constructor or create. Each injectMembers call reads both
 * providers once and writes the values through the static setters, which assign the fragment's
 * fields directly.
 */
package com.pridador.bbt.inbox;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInboxFragment_MembersInjector implements MembersInjector<NewInboxFragment> {
  private final Provider<InboxViewModel> viewModelProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public NewInboxFragment_MembersInjector(Provider<InboxViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public void injectMembers(NewInboxFragment instance) {
    // The view model is assigned before the tracking helper. A failure in the first get() leaves
    // both fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static MembersInjector<NewInboxFragment> create(
      Provider<InboxViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new NewInboxFragment_MembersInjector(viewModelProvider, trackingHelperProvider);
  }

  /**
   * Static, so that a single field can be set without an injector. A null argument is stored as
   * is.
   */
  public static void injectTrackingHelper(NewInboxFragment instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModel(NewInboxFragment instance, InboxViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
