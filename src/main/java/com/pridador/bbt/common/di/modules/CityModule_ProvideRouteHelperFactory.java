/*
 * Supplies a RouteHelper. get resolves the RouteDao provider and passes the dao to
 * CityModule.provideRouteHelper, which wraps it in a new RouteHelperImpl; a null result is
 * rejected before returning.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.RouteDao;
import com.pridador.bbt.routes.RouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvideRouteHelperFactory implements Factory<RouteHelper> {
  private final CityModule module;

  private final javax.inject.Provider<RouteDao> daoProvider;

  public CityModule_ProvideRouteHelperFactory(CityModule module,
      javax.inject.Provider<RouteDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RouteHelper get() {
    return provideInstance(module, daoProvider);
  }

  public static RouteHelper provideInstance(CityModule module,
      javax.inject.Provider<RouteDao> daoProvider) {
    // The RouteDao provider is asked on every call. RepositoryModule marks its RouteDao binding
    // @Singleton, so the component can hand back one shared dao.
    return proxyProvideRouteHelper(module, daoProvider.get());
  }

  public static RouteHelper proxyProvideRouteHelper(CityModule instance, RouteDao routeDao) {
    // Null from provideRouteHelper causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideRouteHelper(routeDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvideRouteHelperFactory create(CityModule module,
      javax.inject.Provider<RouteDao> daoProvider) {
    return new CityModule_ProvideRouteHelperFactory(module, daoProvider);
  }
}
