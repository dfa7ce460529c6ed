/*
 * Sets the six dependencies of RoutesFragment from Providers passed to create or to the
 * constructor. injectMembers calls get() on each provider once per call, in a fixed order, and
 * writes the result straight into the fragment's package-private field. Each static inject method
 * sets a single field on its own, so callers can set fields individually.
 * RoutesFragment.setInjector reaches this through the application component, and it must run
 * before onAttach reads viewModelFactory.
 */
package com.pridador.bbt.routes;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutesFragment_MembersInjector implements MembersInjector<RoutesFragment> {
  /**
   * Each provider field is final and set once in the constructor; no null checks are made here.
   */
  private final Provider<BitMapTools> bitMapToolsProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public RoutesFragment_MembersInjector(Provider<BitMapTools> bitMapToolsProvider,
      Provider<RouteHelper> routeHelperProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<OnboardDao> onboardDaoProvider) {
    this.bitMapToolsProvider = bitMapToolsProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  public static MembersInjector<RoutesFragment> create(
      Provider<BitMapTools> bitMapToolsProvider, Provider<RouteHelper> routeHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<OnboardDao> onboardDaoProvider) {
    return new RoutesFragment_MembersInjector(bitMapToolsProvider, routeHelperProvider, locationHelperProvider, viewModelFactoryProvider, trackingHelperProvider, onboardDaoProvider);
  }

  /**
   * Each call fetches fresh values from every provider, so calling it twice on one fragment may
   * replace its dependencies with new objects if a provider does not return a shared instance.
   */
  @Override
  public void injectMembers(RoutesFragment instance) {
    // The order matters only if a provider has side effects; the fields are independent of one
    // another.
    injectMBitMapTools(instance, bitMapToolsProvider.get());
    injectMRouteHelper(instance, routeHelperProvider.get());
    injectMLocationHelper(instance, locationHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
  }

  /**
   * A direct field write; it works only because RoutesFragment and this class are in the same
   * package and the field is package-private.
   */
  public static void injectMBitMapTools(RoutesFragment instance, BitMapTools bitMapTools) {
    instance.bitMapTools = bitMapTools;
  }

  public static void injectMRouteHelper(RoutesFragment instance, RouteHelper routeHelper) {
    instance.routeHelper = routeHelper;
  }

  public static void injectMLocationHelper(RoutesFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectViewModelFactory(RoutesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(RoutesFragment instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectOnboardDao(RoutesFragment instance, OnboardDao onboardDao) {
    // Sets the data source that setupTabs reads the onboarding city from.
    instance.onboardDao = onboardDao;
  }
}
