/*
 * Produces RouteMarkerManager objects for Dagger by pairing the module with a Context provider.
 * get passes the resolved Context to MapModule.provideRouteMarkerManager through the static chain.
 */
package com.pridador.bbt.map.di;

import android.content.Context;

import com.pridador.bbt.map.RouteMarkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideRouteMarkerManagerFactory implements Factory<RouteMarkerManager> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideRouteMarkerManagerFactory(MapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteMarkerManager get() {
    return provideInstance(module, contextProvider);
  }

  public static MapModule_ProvideRouteMarkerManagerFactory create(MapModule module,
      Provider<Context> contextProvider) {
    return new MapModule_ProvideRouteMarkerManagerFactory(module, contextProvider);
  }

  public static RouteMarkerManager provideInstance(MapModule module,
      Provider<Context> contextProvider) {
    // Calling contextProvider.get() here means each request does a fresh lookup, with no caching
    // in this class.
    return proxyProvideRouteMarkerManager(module, contextProvider.get());
  }

  public static RouteMarkerManager proxyProvideRouteMarkerManager(MapModule instance,
      Context context) {
    // checkNotNull turns a null module result into an immediate exception carrying this message.
    return Preconditions.checkNotNull(instance.provideRouteMarkerManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
