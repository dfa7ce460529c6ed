/*
 * Exposes MapModule.provideDirectionsManager to Dagger as a factory. No dependencies are needed,
 * so get simply forwards to the module through provideInstance and the proxy method.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.explore.map.marker.DirectionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideDirectionsManagerFactory implements Factory<DirectionsManager> {
  private final MapModule module;

  public MapModule_ProvideDirectionsManagerFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public DirectionsManager get() {
    return provideInstance(module);
  }

  public static MapModule_ProvideDirectionsManagerFactory create(MapModule module) {
    return new MapModule_ProvideDirectionsManagerFactory(module);
  }

  public static DirectionsManager provideInstance(MapModule module) {
    return proxyProvideDirectionsManager(module);
  }

  public static DirectionsManager proxyProvideDirectionsManager(MapModule instance) {
    // A null result from the module is rejected with this message rather than passed on to
    // dependents.
    return Preconditions.checkNotNull(instance.provideDirectionsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
