/*
 * Supplies a SelectedBusProvider from MapModule.provideSelectedBus, using an ExploreViewModel
 * resolved from its provider on each request. get() delegates to the static provideInstance, which
 * calls the module through proxyProvideSelectedBus. Nothing is held between calls, so repeated
 * get() calls ask the module again each time.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.SelectedBusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideSelectedBusFactory implements Factory<SelectedBusProvider> {
  private final MapModule module;

  private final Provider<ExploreViewModel> exploreViewModelProvider;

  public MapModule_ProvideSelectedBusFactory(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    this.module = module;
    this.exploreViewModelProvider = exploreViewModelProvider;
  }

  @Override
  public SelectedBusProvider get() {
    return provideInstance(module, exploreViewModelProvider);
  }

  public static SelectedBusProvider provideInstance(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return proxyProvideSelectedBus(module, exploreViewModelProvider.get());
  }

  public static MapModule_ProvideSelectedBusFactory create(MapModule module,
      Provider<ExploreViewModel> exploreViewModelProvider) {
    return new MapModule_ProvideSelectedBusFactory(module, exploreViewModelProvider);
  }

  public static SelectedBusProvider proxyProvideSelectedBus(MapModule instance,
      ExploreViewModel exploreViewModel) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectedBus(exploreViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
