/*
 * Builds ArrivalTimeInteractor objects through MapModule.provideArrivalTimeInteractor. get() pulls
 * a BBTApi from its Provider and passes it with the module to the static proxy, which rejects a
 * null result. Each get() calls the module method again, and this class caches nothing.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.ArrivalTimeInteractor;
import com.pridador.bbt.repository.api.BBTApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideArrivalTimeInteractorFactory implements Factory<ArrivalTimeInteractor> {
  private final MapModule module;

  private final Provider<BBTApi> apiProvider;

  public MapModule_ProvideArrivalTimeInteractorFactory(MapModule module,
      Provider<BBTApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ArrivalTimeInteractor get() {
    return provideInstance(module, apiProvider);
  }

  public static ArrivalTimeInteractor provideInstance(MapModule module,
      Provider<BBTApi> apiProvider) {
    // The BBTApi is fetched before the module method runs, so a failing Provider stops creation
    // early.
    return proxyProvideArrivalTimeInteractor(module, apiProvider.get());
  }

  public static MapModule_ProvideArrivalTimeInteractorFactory create(MapModule module,
      Provider<BBTApi> apiProvider) {
    return new MapModule_ProvideArrivalTimeInteractorFactory(module, apiProvider);
  }

  public static ArrivalTimeInteractor proxyProvideArrivalTimeInteractor(MapModule instance,
      BBTApi api) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideArrivalTimeInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
