/*
 * Creates MarkerIconHelper objects by resolving Resources and BitMapTools on each get() and
 * passing them through the static proxy to the module's providesMarkerIconHelper. Only references
 * are stored at construction.
 */
package com.pridador.bbt.explore.di;

import android.content.res.Resources;

import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesMarkerIconHelperFactory
    implements Factory<MarkerIconHelper> {
  private final ExploreMapModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BitMapTools> bitMapToolsProvider;

  public ExploreMapModule_ProvidesMarkerIconHelperFactory(
      ExploreMapModule module,
      Provider<Resources> resourcesProvider,
      Provider<BitMapTools> bitMapToolsProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.bitMapToolsProvider = bitMapToolsProvider;
  }

  @Override
  public MarkerIconHelper get() {
    // Both dependencies are fetched before the module runs; the module then reads the black color
    // from those Resources, so the color lookup is repeated on every get().
    return proxyProvidesMarkerIconHelper(
        module, resourcesProvider.get(), bitMapToolsProvider.get());
  }

  public static ExploreMapModule_ProvidesMarkerIconHelperFactory create(
      ExploreMapModule module,
      Provider<Resources> resourcesProvider,
      Provider<BitMapTools> bitMapToolsProvider) {
    return new ExploreMapModule_ProvidesMarkerIconHelperFactory(
        module, resourcesProvider, bitMapToolsProvider);
  }

  /**
   * Guards against a null helper by throwing NullPointerException with the fixed message; the
   * Resources and BitMapTools arguments are not checked.
   */
  public static MarkerIconHelper proxyProvidesMarkerIconHelper(
      ExploreMapModule instance, Resources resources, BitMapTools bitMapTools) {
    return Preconditions.checkNotNull(
        instance.providesMarkerIconHelper(resources, bitMapTools),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
