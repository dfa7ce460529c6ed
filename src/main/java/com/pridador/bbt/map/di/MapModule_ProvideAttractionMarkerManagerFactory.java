/*
 * Supplies AttractionMarkerManager instances to Dagger by resolving a Context from its provider
 * and passing it to MapModule.provideAttractionMarkerManager. The calls form a chain (get, then
 * provideInstance, then the proxy method), and each static step can be called without a factory
 * instance.
 */
package com.pridador.bbt.map.di;

import android.content.Context;

import com.pridador.bbt.map.AttractionMarkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideAttractionMarkerManagerFactory implements Factory<AttractionMarkerManager> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideAttractionMarkerManagerFactory(MapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttractionMarkerManager get() {
    return provideInstance(module, contextProvider);
  }

  public static MapModule_ProvideAttractionMarkerManagerFactory create(MapModule module,
      Provider<Context> contextProvider) {
    return new MapModule_ProvideAttractionMarkerManagerFactory(module, contextProvider);
  }

  /**
   * The Context provider is queried on every call, and nothing is cached at this level.
   */
  public static AttractionMarkerManager provideInstance(MapModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAttractionMarkerManager(module, contextProvider.get());
  }

  public static AttractionMarkerManager proxyProvideAttractionMarkerManager(MapModule instance,
      Context context) {
    // A null from the module method fails fast here with this message instead of entering the
    // object graph.
    return Preconditions.checkNotNull(instance.provideAttractionMarkerManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
