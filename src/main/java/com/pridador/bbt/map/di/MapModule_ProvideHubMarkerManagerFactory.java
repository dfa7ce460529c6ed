/*
 * Resolves HubMarkerManager for Dagger. Each get call fetches a Context from its provider and asks
 * MapModule.provideHubMarkerManager to build the manager from it.
 */
package com.pridador.bbt.map.di;

import android.content.Context;

import com.pridador.bbt.map.HubMarkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideHubMarkerManagerFactory implements Factory<HubMarkerManager> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideHubMarkerManagerFactory(MapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HubMarkerManager get() {
    return provideInstance(module, contextProvider);
  }

  public static MapModule_ProvideHubMarkerManagerFactory create(MapModule module,
      Provider<Context> contextProvider) {
    return new MapModule_ProvideHubMarkerManagerFactory(module, contextProvider);
  }

  public static HubMarkerManager provideInstance(MapModule module,
      Provider<Context> contextProvider) {
    // The provider is read on every call, so this factory does not reuse instances.
    return proxyProvideHubMarkerManager(module, contextProvider.get());
  }

  public static HubMarkerManager proxyProvideHubMarkerManager(MapModule instance, Context context) {
    // If provideHubMarkerManager returns null, this throws instead of handing null to injected
    // code.
    return Preconditions.checkNotNull(instance.provideHubMarkerManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
