/*
 * Fills the dependency fields of an ExploreMapFragment through Dagger's MembersInjector contract.
 * Seven Providers are held in fields. Each call to injectMembers calls get() on every provider
 * once and writes the results into the fragment. The snack bar goes through the base fragment's
 * injector, and the other six go through the static inject methods declared here. Each static
 * method can also be called on its own to set a single field.
 */
package com.pridador.bbt.explore.map;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreMapFragment_MembersInjector implements MembersInjector<ExploreMapFragment> {
  private final Provider<OurSnackBar> ourSnackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ScreenPosition> screenPositionProvider;

  private final Provider<MapUpdaterImpl> mapUpdaterImplProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public ExploreMapFragment_MembersInjector(Provider<OurSnackBar> ourSnackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ScreenPosition> screenPositionProvider,
      Provider<MapUpdaterImpl> mapUpdaterImplProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.ourSnackBarProvider = ourSnackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenPositionProvider = screenPositionProvider;
    this.mapUpdaterImplProvider = mapUpdaterImplProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor. Callers must pass the providers in this
   * exact order, because several share a position-sensitive parameter list.
   */
  public static MembersInjector<ExploreMapFragment> create(
      Provider<OurSnackBar> ourSnackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ScreenPosition> screenPositionProvider,
      Provider<MapUpdaterImpl> mapUpdaterImplProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ExploreMapFragment_MembersInjector(ourSnackBarProvider, viewModelFactoryProvider, screenPositionProvider, mapUpdaterImplProvider, onboardDaoProvider, trackingHelperProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(ExploreMapFragment instance) {
    // The snack bar field belongs to the base fragment, so its own injector sets it, and this
    // happens before the fields of this subclass are set.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, ourSnackBarProvider.get());
    // Each get() runs at every injection, so whether the fragment gets a fresh object or a shared
    // one depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenPosition(instance, screenPositionProvider.get());
    injectMapUpdaterImpl(instance, mapUpdaterImplProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, so those fields must stay visible to this
   * package and cannot be private.
   */
  public static void injectViewModelFactory(ExploreMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScreenPosition(ExploreMapFragment instance,
      ScreenPosition screenPosition) {
    instance.screenPosition = screenPosition;
  }

  public static void injectMapUpdaterImpl(ExploreMapFragment instance, MapUpdaterImpl mapUpdater) {
    instance.mapUpdater = mapUpdater;
  }

  public static void injectOnboardDao(ExploreMapFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTrackingHelper(ExploreMapFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectLocationHelper(ExploreMapFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
