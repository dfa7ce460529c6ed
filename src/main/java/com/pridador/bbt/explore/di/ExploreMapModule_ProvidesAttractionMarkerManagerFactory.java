/*
 * Supplies AttractionMarkerManager objects: get() resolves the MarkerIconHelper provider and
 * passes the helper through the static proxy to the module's providesAttractionMarkerManager. The
 * constructor and create only store references, so nothing is built until get().
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.explore.map.marker.AttractionMarkerManager;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesAttractionMarkerManagerFactory
    implements Factory<AttractionMarkerManager> {
  private final ExploreMapModule module;

  private final Provider<MarkerIconHelper> markerIconHelperProvider;

  public ExploreMapModule_ProvidesAttractionMarkerManagerFactory(
      ExploreMapModule module, Provider<MarkerIconHelper> markerIconHelperProvider) {
    this.module = module;
    this.markerIconHelperProvider = markerIconHelperProvider;
  }

  @Override
  public AttractionMarkerManager get() {
    // Resolves the icon helper on every call; with a scoped helper provider, every manager built
    // here shares one helper.
    return proxyProvidesAttractionMarkerManager(module, markerIconHelperProvider.get());
  }

  public static ExploreMapModule_ProvidesAttractionMarkerManagerFactory create(
      ExploreMapModule module, Provider<MarkerIconHelper> markerIconHelperProvider) {
    return new ExploreMapModule_ProvidesAttractionMarkerManagerFactory(
        module, markerIconHelperProvider);
  }

  /**
   * Rejects a null manager with NullPointerException and the fixed message; the helper argument
   * itself is not checked.
   */
  public static AttractionMarkerManager proxyProvidesAttractionMarkerManager(
      ExploreMapModule instance, MarkerIconHelper markerIconHelper) {
    return Preconditions.checkNotNull(
        instance.providesAttractionMarkerManager(markerIconHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
