/*
 * Produces HubMarkerManager objects through the module method named providesRouteMarkerManager:
 * get() resolves the icon helper, route helper and hub helper, in that order, and hands them to
 * the static proxy. The constructor and create only keep the module and the three providers, so
 * nothing is resolved until a manager is requested. The module is called again on every get(), so
 * any reuse of managers has to come from whoever wraps this factory.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.explore.map.marker.HubMarkerManager;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.routes.RouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesRouteMarkerManagerFactory
    implements Factory<HubMarkerManager> {
  private final ExploreMapModule module;

  private final Provider<MarkerIconHelper> markerIconHelperProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<HubHelper> hubHelperProvider;

  public ExploreMapModule_ProvidesRouteMarkerManagerFactory(
      ExploreMapModule module,
      Provider<MarkerIconHelper> markerIconHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<HubHelper> hubHelperProvider) {
    this.module = module;
    this.markerIconHelperProvider = markerIconHelperProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.hubHelperProvider = hubHelperProvider;
  }

  @Override
  public HubMarkerManager get() {
    // Each call fetches all three helpers afresh from their providers; with scoped providers the
    // same helper instances flow into every manager built here.
    return proxyProvidesRouteMarkerManager(
        module, markerIconHelperProvider.get(), routeHelperProvider.get(), hubHelperProvider.get());
  }

  public static ExploreMapModule_ProvidesRouteMarkerManagerFactory create(
      ExploreMapModule module,
      Provider<MarkerIconHelper> markerIconHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<HubHelper> hubHelperProvider) {
    return new ExploreMapModule_ProvidesRouteMarkerManagerFactory(
        module, markerIconHelperProvider, routeHelperProvider, hubHelperProvider);
  }

  /**
   * A null HubMarkerManager from the module throws NullPointerException carrying the fixed
   * message; the three helper arguments pass through without any check.
   */
  public static HubMarkerManager proxyProvidesRouteMarkerManager(
      ExploreMapModule instance,
      MarkerIconHelper markerIconHelper,
      RouteHelper routeHelper,
      HubHelper hubHelper) {
    return Preconditions.checkNotNull(
        instance.providesRouteMarkerManager(markerIconHelper, routeHelper, hubHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
