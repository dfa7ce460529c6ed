/*
 * Supplies a HubHelper built from a RouteHelper. get resolves the RouteHelper provider, and
 * CityModule wraps the result in a new HubHelperImpl, which is checked for null before it is
 * returned.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.routes.RouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideHubHelperFactory implements Factory<HubHelper> {
  private final CityModule module;

  private final javax.inject.Provider<RouteHelper> routeHelperProvider;

  public CityModule_ProvideHubHelperFactory(CityModule module,
      javax.inject.Provider<RouteHelper> routeHelperProvider) {
    this.module = module;
    this.routeHelperProvider = routeHelperProvider;
  }

  @Override
  public HubHelper get() {
    return provideInstance(module, routeHelperProvider);
  }

  public static HubHelper provideInstance(CityModule module,
      javax.inject.Provider<RouteHelper> routeHelperProvider) {
    // Resolving the RouteHelper runs its own binding in turn; CityModule's binding builds a
    // RouteHelperImpl from a RouteDao.
    return proxyProvideHubHelper(module, routeHelperProvider.get());
  }

  public static HubHelper proxyProvideHubHelper(CityModule instance, RouteHelper routeHelper) {
    // A null HubHelper makes this throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHubHelper(routeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideHubHelperFactory create(CityModule module,
      javax.inject.Provider<RouteHelper> routeHelperProvider) {
    return new CityModule_ProvideHubHelperFactory(module, routeHelperProvider);
  }
}
