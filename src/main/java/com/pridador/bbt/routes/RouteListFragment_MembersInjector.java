/*
 * Copies a ViewModelFactory and a TrackingHelper into RouteListFragment's two @Inject fields.
 * create wraps the two Providers. injectMembers asks each provider for a value at the moment it is
 * called and hands the values to the static setters, which write the fields directly.
 */
package com.pridador.bbt.routes;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListFragment_MembersInjector implements MembersInjector<RouteListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public RouteListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<RouteListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new RouteListFragment_MembersInjector(viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(RouteListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(RouteListFragment instance,
      ViewModelFactory viewModelFactory) {
    // This assignment compiles only because the fragment's field is package-private and this class
    // sits in the same package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(RouteListFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
