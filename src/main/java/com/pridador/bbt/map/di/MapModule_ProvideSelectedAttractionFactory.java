/*
 * Supplies a SelectedAttractionProvider by resolving an ExploreViewModel from its provider and
 * passing it to MapModule.provideSelectedAttraction. get() delegates to the static
 * provideInstance, which calls the module through proxyProvideSelectedAttraction. Nothing is
 * cached, so every get() resolves the view model again and asks the module anew.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.SelectedAttractionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideSelectedAttractionFactory implements Factory<SelectedAttractionProvider> {
  private final MapModule module;

  private final Provider<ExploreViewModel> exploreViewModelProvider;

  public MapModule_ProvideSelectedAttractionFactory(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    this.module = module;
    this.exploreViewModelProvider = exploreViewModelProvider;
  }

  @Override
  public SelectedAttractionProvider get() {
    return provideInstance(module, exploreViewModelProvider);
  }

  public static SelectedAttractionProvider provideInstance(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return proxyProvideSelectedAttraction(module, exploreViewModelProvider.get());
  }

  public static MapModule_ProvideSelectedAttractionFactory create(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return new MapModule_ProvideSelectedAttractionFactory(module, exploreViewModelProvider);
  }

  public static SelectedAttractionProvider proxyProvideSelectedAttraction(MapModule instance,
      ExploreViewModel exploreViewModel) {
    // A null return from the module becomes a NullPointerException carrying this message, rather
    // than a null handed to the requester.
    return Preconditions.checkNotNull(instance.provideSelectedAttraction(exploreViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
