/*
 * Produces a LiveBusDataProvider by calling MapModule.provideLiveBusDataProvider with a
 * bus-position interactor and a DisruptionDao. get() delegates to provideInstance, which draws one
 * value from each Provider and passes them with the module to the static proxy. The proxy rejects
 * a null result. The factory caches nothing, so every get() builds again through the module.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.map.LiveBusDataProvider;
import com.pridador.bbt.repository.objectbox.DisruptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideLiveBusDataProviderFactory implements Factory<LiveBusDataProvider> {
  private final MapModule module;

  private final Provider<IBusPositionInteractor> interactorProvider;

  private final Provider<DisruptionDao> disruptionDaoProvider;

  public MapModule_ProvideLiveBusDataProviderFactory(MapModule module,
      Provider<IBusPositionInteractor> interactorProvider,
      Provider<DisruptionDao> disruptionDaoProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.disruptionDaoProvider = disruptionDaoProvider;
  }

  @Override
  public LiveBusDataProvider get() {
    // Passes the stored module and Providers along; the static form lets callers supply other
    // Providers.
    return provideInstance(module, interactorProvider, disruptionDaoProvider);
  }

  public static LiveBusDataProvider provideInstance(MapModule module,
      Provider<IBusPositionInteractor> interactorProvider,
      Provider<DisruptionDao> disruptionDaoProvider) {
    // The interactor is fetched before the DAO; if the second get() throws, the fetched interactor
    // is discarded.
    return proxyProvideLiveBusDataProvider(module, interactorProvider.get(), disruptionDaoProvider.get());
  }

  public static MapModule_ProvideLiveBusDataProviderFactory create(MapModule module,
      Provider<IBusPositionInteractor> interactorProvider,
      Provider<DisruptionDao> disruptionDaoProvider) {
    return new MapModule_ProvideLiveBusDataProviderFactory(module, interactorProvider, disruptionDaoProvider);
  }

  public static LiveBusDataProvider proxyProvideLiveBusDataProvider(MapModule instance,
      IBusPositionInteractor busPositionInteractor, DisruptionDao disruptionDao) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLiveBusDataProvider(busPositionInteractor, disruptionDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
