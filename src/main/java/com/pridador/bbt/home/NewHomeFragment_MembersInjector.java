/*
 * Fills the two injected fields of NewHomeFragment, a ViewModelFactory and a TrackingHelper, from
 * the Providers handed to the constructor. The static inject methods assign the fields directly,
 * so those fields must be reachable from this package. Each static method can also be called on
 * its own to set just one field.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public NewHomeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<NewHomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new NewHomeFragment_MembersInjector(viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // Each call to injectMembers asks each Provider again. Whether that yields a new object
    // depends on how the binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(NewHomeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(NewHomeFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
