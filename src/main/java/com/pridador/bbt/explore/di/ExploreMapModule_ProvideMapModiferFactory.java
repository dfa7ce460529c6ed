/*
 * Builds the MapUpdaterImpl by resolving six providers and passing their values to the module's
 * provideMapModifer. The constructor and create store the module and providers without resolving
 * any of them, so a provider may refer to a binding that becomes ready later. get() resolves them
 * in the order onboard DAO, directions, route, bus, hub and attraction managers, so any side
 * effects of building those happen in that order. The static proxy carries out the module call and
 * the non-null check.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.bus.BusMarkerManager;
import com.pridador.bbt.explore.map.MapUpdaterImpl;
import com.pridador.bbt.explore.map.marker.AttractionMarkerManager;
import com.pridador.bbt.explore.map.marker.DirectionsManager;
import com.pridador.bbt.explore.map.marker.HubMarkerManager;
import com.pridador.bbt.explore.map.marker.RouteManager;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvideMapModiferFactory implements Factory<MapUpdaterImpl> {
  private final ExploreMapModule module;

  /**
   * Held as providers so that each get() sees the graph's current binding, whether that yields a
   * new or a shared instance.
   */
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<DirectionsManager> directionsManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<BusMarkerManager> busMarkerManagerProvider;

  private final Provider<HubMarkerManager> hubMarkerManagerProvider;

  private final Provider<AttractionMarkerManager> attractionMarkerManagerProvider;

  public ExploreMapModule_ProvideMapModiferFactory(
      ExploreMapModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<DirectionsManager> directionsManagerProvider,
      Provider<RouteManager> routeManagerProvider,
      Provider<BusMarkerManager> busMarkerManagerProvider,
      Provider<HubMarkerManager> hubMarkerManagerProvider,
      Provider<AttractionMarkerManager> attractionMarkerManagerProvider) {
    this.module = module;
    this.onboardDaoProvider = onboardDaoProvider;
    this.directionsManagerProvider = directionsManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.busMarkerManagerProvider = busMarkerManagerProvider;
    this.hubMarkerManagerProvider = hubMarkerManagerProvider;
    this.attractionMarkerManagerProvider = attractionMarkerManagerProvider;
  }

  @Override
  public MapUpdaterImpl get() {
    // No caching here: two get() calls invoke the module twice and yield two MapUpdaterImpl
    // objects unless the caller wraps this factory in a scoping provider.
    return proxyProvideMapModifer(
        module,
        onboardDaoProvider.get(),
        directionsManagerProvider.get(),
        routeManagerProvider.get(),
        busMarkerManagerProvider.get(),
        hubMarkerManagerProvider.get(),
        attractionMarkerManagerProvider.get());
  }

  public static ExploreMapModule_ProvideMapModiferFactory create(
      ExploreMapModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<DirectionsManager> directionsManagerProvider,
      Provider<RouteManager> routeManagerProvider,
      Provider<BusMarkerManager> busMarkerManagerProvider,
      Provider<HubMarkerManager> hubMarkerManagerProvider,
      Provider<AttractionMarkerManager> attractionMarkerManagerProvider) {
    return new ExploreMapModule_ProvideMapModiferFactory(
        module,
        onboardDaoProvider,
        directionsManagerProvider,
        routeManagerProvider,
        busMarkerManagerProvider,
        hubMarkerManagerProvider,
        attractionMarkerManagerProvider);
  }

  /**
   * Arguments pass through to the module unchanged and unchecked; only the returned MapUpdaterImpl
   * is tested, and a null result throws NullPointerException with the fixed message.
   */
  public static MapUpdaterImpl proxyProvideMapModifer(
      ExploreMapModule instance,
      OnboardDao onboardDao,
      DirectionsManager directionsManager,
      RouteManager routeManager,
      BusMarkerManager busMarkerManager,
      HubMarkerManager hubMarkerManager,
      AttractionMarkerManager attractionMarkerManager) {
    return Preconditions.checkNotNull(
        instance.provideMapModifer(
            onboardDao,
            directionsManager,
            routeManager,
            busMarkerManager,
            hubMarkerManager,
            attractionMarkerManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
