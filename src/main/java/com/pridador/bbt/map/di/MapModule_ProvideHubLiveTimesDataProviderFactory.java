/*
 * Produces a HubLiveTimesDataProvider by calling MapModule.provideHubLiveTimesDataProvider. get()
 * goes through provideInstance, which draws an ArrivalTimeInteractor from interactorProvider and
 * passes it to the static proxy, and the proxy rejects a null result. Whether the interactor is
 * shared with MapViewModel depends on what interactorProvider returns, not on this class.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.ArrivalTimeInteractor;
import com.pridador.bbt.map.HubLiveTimesDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideHubLiveTimesDataProviderFactory implements Factory<HubLiveTimesDataProvider> {
  private final MapModule module;

  private final Provider<ArrivalTimeInteractor> interactorProvider;

  public MapModule_ProvideHubLiveTimesDataProviderFactory(MapModule module,
      Provider<ArrivalTimeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HubLiveTimesDataProvider get() {
    return provideInstance(module, interactorProvider);
  }

  public static HubLiveTimesDataProvider provideInstance(MapModule module,
      Provider<ArrivalTimeInteractor> interactorProvider) {
    // The interactor comes from the Provider on each call; this class holds no instance.
    return proxyProvideHubLiveTimesDataProvider(module, interactorProvider.get());
  }

  public static MapModule_ProvideHubLiveTimesDataProviderFactory create(MapModule module,
      Provider<ArrivalTimeInteractor> interactorProvider) {
    return new MapModule_ProvideHubLiveTimesDataProviderFactory(module, interactorProvider);
  }

  public static HubLiveTimesDataProvider proxyProvideHubLiveTimesDataProvider(MapModule instance,
      ArrivalTimeInteractor arrivalTimeInteractor) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never see null.
    return Preconditions.checkNotNull(instance.provideHubLiveTimesDataProvider(arrivalTimeInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
