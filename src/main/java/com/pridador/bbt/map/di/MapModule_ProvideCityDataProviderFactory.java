/*
 * Produces a CityDataProvider by calling MapModule.provideCityDataProvider. get() delegates to
 * provideInstance, which takes a CityDao from its Provider and hands both to the static proxy. The
 * proxy checks that the result is not null. Every call builds through the module again.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.CityDataProvider;
import com.pridador.bbt.repository.objectbox.CityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideCityDataProviderFactory implements Factory<CityDataProvider> {
  private final MapModule module;

  private final Provider<CityDao> daoProvider;

  public MapModule_ProvideCityDataProviderFactory(MapModule module, Provider<CityDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public CityDataProvider get() {
    return provideInstance(module, daoProvider);
  }

  public static CityDataProvider provideInstance(MapModule module, Provider<CityDao> daoProvider) {
    // A CityDao is obtained on every call, before the module method runs.
    return proxyProvideCityDataProvider(module, daoProvider.get());
  }

  public static MapModule_ProvideCityDataProviderFactory create(MapModule module,
      Provider<CityDao> daoProvider) {
    return new MapModule_ProvideCityDataProviderFactory(module, daoProvider);
  }

  public static CityDataProvider proxyProvideCityDataProvider(MapModule instance, CityDao dao) {
    // If the module returns null, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideCityDataProvider(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
