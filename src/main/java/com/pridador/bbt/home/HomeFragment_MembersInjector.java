/*
 * Fills the two @Inject fields of HomeFragment. The factory and tracking helper are taken from
 * their providers each time injectMembers runs. Each static inject method writes one field
 * directly, which is possible because the fields are package-private and this class sits in the
 * same package.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public HomeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Factory method equivalent to the constructor; it keeps the two providers for later
   * injectMembers calls.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A fresh get() is made on each provider per injection, so whether instances are shared
    // depends on how each provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(
      HomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(
      HomeFragment instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
