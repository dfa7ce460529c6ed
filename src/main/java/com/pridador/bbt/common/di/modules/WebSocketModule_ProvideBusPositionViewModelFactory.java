/*
 * Supplies BusPosViewModel instances to the dependency graph. On each get() it asks the interactor
 * provider for an IBusPositionInteractor and passes it to
 * WebSocketModule.provideBusPositionViewModel.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.bus.vm.BusPosViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvideBusPositionViewModelFactory implements Factory<BusPosViewModel> {
  private final WebSocketModule module;

  private final Provider<IBusPositionInteractor> interactorProvider;

  public WebSocketModule_ProvideBusPositionViewModelFactory(WebSocketModule module,
      Provider<IBusPositionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BusPosViewModel get() {
    // Nothing is cached here, so each get() fetches an interactor and calls the module method
    // again.
    return proxyProvideBusPositionViewModel(module, interactorProvider.get());
  }

  public static WebSocketModule_ProvideBusPositionViewModelFactory create(WebSocketModule module,
      Provider<IBusPositionInteractor> interactorProvider) {
    return new WebSocketModule_ProvideBusPositionViewModelFactory(module, interactorProvider);
  }

  /**
   * Static entry point that needs no Provider. Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the module method returns null, so callers
   * never receive null.
   */
  public static BusPosViewModel proxyProvideBusPositionViewModel(WebSocketModule instance,
      IBusPositionInteractor interactor) {
    return Preconditions.checkNotNull(instance.provideBusPositionViewModel(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
