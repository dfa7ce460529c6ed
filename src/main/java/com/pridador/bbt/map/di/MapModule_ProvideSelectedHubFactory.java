/*
 * Supplies a HubViewModel by resolving an ExploreViewModel and passing it to
 * MapModule.provideSelectedHub. get() runs through the static provideInstance and
 * proxyProvideSelectedHub. No result is kept, so each get() resolves the view model again and
 * calls the module again.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.hub.HubViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideSelectedHubFactory implements Factory<HubViewModel> {
  private final MapModule module;

  private final Provider<ExploreViewModel> exploreViewModelProvider;

  public MapModule_ProvideSelectedHubFactory(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    this.module = module;
    this.exploreViewModelProvider = exploreViewModelProvider;
  }

  @Override
  public HubViewModel get() {
    return provideInstance(module, exploreViewModelProvider);
  }

  public static HubViewModel provideInstance(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return proxyProvideSelectedHub(module, exploreViewModelProvider.get());
  }

  public static MapModule_ProvideSelectedHubFactory create(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return new MapModule_ProvideSelectedHubFactory(module, exploreViewModelProvider);
  }

  public static HubViewModel proxyProvideSelectedHub(MapModule instance,
      ExploreViewModel exploreViewModel) {
    // Throws NullPointerException with this message if the module returns null, so injection never
    // stores a null hub.
    return Preconditions.checkNotNull(instance.provideSelectedHub(exploreViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
