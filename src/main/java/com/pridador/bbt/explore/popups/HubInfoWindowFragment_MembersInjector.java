/*
 * Copies six dependencies from Dagger providers into fields of a HubInfoWindowFragment. The
 * constructor, or the static create method, stores one Provider for each dependency. injectMembers
 * then calls get() on each provider and hands the value to the matching static inject method,
 * which writes the fragment field directly. The fields are filled in a fixed order, from the
 * location helper to the hub view model. Each call asks every provider again, so whether a
 * fragment gets a shared or a new instance depends on how that provider is bound.
 */
package com.pridador.bbt.explore.popups;

import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.routes.RouteHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubInfoWindowFragment_MembersInjector implements MembersInjector<HubInfoWindowFragment> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<AttractionDistanceSorter> attractionDistanceSorterProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<HubHelper> hubHelperProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HubInfoWindowViewModel> hubViewModelProvider;

  public HubInfoWindowFragment_MembersInjector(
      Provider<LocationHelper> locationHelperProvider,
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HubInfoWindowViewModel> hubViewModelProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.attractionDistanceSorterProvider = attractionDistanceSorterProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.hubHelperProvider = hubHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hubViewModelProvider = hubViewModelProvider;
  }

  public static MembersInjector<HubInfoWindowFragment> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HubInfoWindowViewModel> hubViewModelProvider) {
    return new HubInfoWindowFragment_MembersInjector(
        locationHelperProvider,
        attractionDistanceSorterProvider,
        routeHelperProvider,
        hubHelperProvider,
        viewModelFactoryProvider,
        hubViewModelProvider);
  }

  /**
   * Providers are read only here, when a fragment is injected, not when the injector is built. If
   * one get() throws, the fields after it in this sequence stay unset.
   */
  @Override
  public void injectMembers(HubInfoWindowFragment instance) {
    injectLocationHelper(instance, locationHelperProvider.get());
    injectAttractionDistanceSorter(instance, attractionDistanceSorterProvider.get());
    injectRouteHelper(instance, routeHelperProvider.get());
    injectHubHelper(instance, hubHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHubViewModel(instance, hubViewModelProvider.get());
  }

  /**
   * Each static inject method assigns the field directly, so the fragment fields must be visible
   * within this package rather than private.
   */
  public static void injectLocationHelper(
      HubInfoWindowFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectAttractionDistanceSorter(
      HubInfoWindowFragment instance, AttractionDistanceSorter attractionDistanceSorter) {
    instance.attractionDistanceSorter = attractionDistanceSorter;
  }

  public static void injectRouteHelper(HubInfoWindowFragment instance, RouteHelper routeHelper) {
    instance.routeHelper = routeHelper;
  }

  public static void injectHubHelper(HubInfoWindowFragment instance, HubHelper hubHelper) {
    instance.hubHelper = hubHelper;
  }

  public static void injectViewModelFactory(
      HubInfoWindowFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The target field is hubInfoViewModel, although the method and provider names say hubViewModel.
   */
  public static void injectHubViewModel(
      HubInfoWindowFragment instance, HubInfoWindowViewModel hubInfoViewModel) {
    instance.hubInfoViewModel = hubInfoViewModel;
  }
}
