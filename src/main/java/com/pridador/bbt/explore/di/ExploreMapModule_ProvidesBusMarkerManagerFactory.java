/*
 * Supplies BusMarkerManager objects by resolving a MarkerIconHelper and a RouteHelper on each
 * get() and passing both through the static proxy to the module's providesBusMarkerManager.
 * Construction and create only store the module and providers.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.bus.BusMarkerManager;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;
import com.pridador.bbt.routes.RouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesBusMarkerManagerFactory
    implements Factory<BusMarkerManager> {
  private final ExploreMapModule module;

  /**
   * Same helper type the hub and attraction factories take, so a scoped provider lets all three
   * managers draw icons through one helper.
   */
  private final Provider<MarkerIconHelper> markerIconHelperProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  public ExploreMapModule_ProvidesBusMarkerManagerFactory(
      ExploreMapModule module,
      Provider<MarkerIconHelper> markerIconHelperProvider,
      Provider<RouteHelper> routeHelperProvider) {
    this.module = module;
    this.markerIconHelperProvider = markerIconHelperProvider;
    this.routeHelperProvider = routeHelperProvider;
  }

  @Override
  public BusMarkerManager get() {
    // The icon helper is resolved before the route helper, matching the module's parameter order;
    // a new manager is built on every call.
    return proxyProvidesBusMarkerManager(
        module, markerIconHelperProvider.get(), routeHelperProvider.get());
  }

  public static ExploreMapModule_ProvidesBusMarkerManagerFactory create(
      ExploreMapModule module,
      Provider<MarkerIconHelper> markerIconHelperProvider,
      Provider<RouteHelper> routeHelperProvider) {
    return new ExploreMapModule_ProvidesBusMarkerManagerFactory(
        module, markerIconHelperProvider, routeHelperProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the fixed message; the inputs
   * are passed on unchecked.
   */
  public static BusMarkerManager proxyProvidesBusMarkerManager(
      ExploreMapModule instance, MarkerIconHelper markerIconHelper, RouteHelper routeHelper) {
    return Preconditions.checkNotNull(
        instance.providesBusMarkerManager(markerIconHelper, routeHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
