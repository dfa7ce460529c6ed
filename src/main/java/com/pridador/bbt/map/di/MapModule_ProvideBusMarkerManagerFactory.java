/*
 * Builds BusMarkerManager objects for Dagger. get resolves a Context through the provider, and the
 * proxy method calls MapModule.provideBusMarkerManager with it.
 */
package com.pridador.bbt.map.di;

import android.content.Context;

import com.pridador.bbt.map.BusMarkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideBusMarkerManagerFactory implements Factory<BusMarkerManager> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideBusMarkerManagerFactory(MapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusMarkerManager get() {
    return provideInstance(module, contextProvider);
  }

  public static MapModule_ProvideBusMarkerManagerFactory create(MapModule module,
      Provider<Context> contextProvider) {
    return new MapModule_ProvideBusMarkerManagerFactory(module, contextProvider);
  }

  public static BusMarkerManager provideInstance(MapModule module,
      Provider<Context> contextProvider) {
    // Because a new Context lookup happens for each request, any scoping comes from the provider
    // or module.
    return proxyProvideBusMarkerManager(module, contextProvider.get());
  }

  public static BusMarkerManager proxyProvideBusMarkerManager(MapModule instance, Context context) {
    // checkNotNull throws if the module returns null, so consumers never receive a null manager.
    return Preconditions.checkNotNull(instance.provideBusMarkerManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
