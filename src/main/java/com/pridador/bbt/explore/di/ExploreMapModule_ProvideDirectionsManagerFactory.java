/*
 * Supplies DirectionsManager objects by calling the module's no-argument provideDirectionsManager;
 * get() goes through the static proxy, which rejects a null result.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.explore.map.marker.DirectionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreMapModule_ProvideDirectionsManagerFactory
    implements Factory<DirectionsManager> {
  private final ExploreMapModule module;

  public ExploreMapModule_ProvideDirectionsManagerFactory(ExploreMapModule module) {
    this.module = module;
  }

  @Override
  public DirectionsManager get() {
    return proxyProvideDirectionsManager(module);
  }

  public static ExploreMapModule_ProvideDirectionsManagerFactory create(ExploreMapModule module) {
    return new ExploreMapModule_ProvideDirectionsManagerFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null; nothing
   * is cached here, so each get() builds a new object.
   */
  public static DirectionsManager proxyProvideDirectionsManager(ExploreMapModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDirectionsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
