/*
 * Builds RouteManager objects: get() resolves a Context and a RouteHelper, then the static proxy
 * calls the module's providesRouteManager and checks the result for null. The constructor and
 * create resolve nothing.
 */
package com.pridador.bbt.explore.di;

import android.content.Context;

import com.pridador.bbt.explore.map.marker.RouteManager;
import com.pridador.bbt.routes.RouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesRouteManagerFactory implements Factory<RouteManager> {
  private final ExploreMapModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  public ExploreMapModule_ProvidesRouteManagerFactory(
      ExploreMapModule module,
      Provider<Context> contextProvider,
      Provider<RouteHelper> routeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routeHelperProvider = routeHelperProvider;
  }

  @Override
  public RouteManager get() {
    // Context is resolved before the route helper, and a new RouteManager is built on every call,
    // since this factory holds no instance.
    return proxyProvidesRouteManager(module, contextProvider.get(), routeHelperProvider.get());
  }

  public static ExploreMapModule_ProvidesRouteManagerFactory create(
      ExploreMapModule module,
      Provider<Context> contextProvider,
      Provider<RouteHelper> routeHelperProvider) {
    return new ExploreMapModule_ProvidesRouteManagerFactory(
        module, contextProvider, routeHelperProvider);
  }

  /**
   * A null RouteManager from the module throws NullPointerException with the fixed message.
   */
  public static RouteManager proxyProvidesRouteManager(
      ExploreMapModule instance, Context context, RouteHelper routeHelper) {
    return Preconditions.checkNotNull(
        instance.providesRouteManager(context, routeHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
