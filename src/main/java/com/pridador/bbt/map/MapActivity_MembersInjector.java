/*
 * Fills a MapActivity's injected fields from three providers: the push connector provider, the map
 * view model and the tracking helper. injectMembers pulls one value from each provider and writes
 * it straight into the activity's fields, so those fields hold nothing until injection has run on
 * that instance.
 */
package com.pridador.bbt.map;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<MapViewModel> viewModelProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public MapActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<MapViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<MapViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new MapActivity_MembersInjector(pushConnectorProvider, viewModelProvider, trackingHelperProvider);
  }

  /**
   * The static setters assign a single field directly without a provider, so other injectors or
   * tests can reuse them.
   */
  public static void injectTrackingHelper(MapActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModel(MapActivity instance, MapViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // The push connector field belongs to the XP activity layer, so that layer's injector sets it,
    // and it is set before the map's own fields.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }
}
