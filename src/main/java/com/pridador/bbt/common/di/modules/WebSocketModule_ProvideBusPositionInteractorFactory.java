/*
 * Builds the bus-position interactor for the injection graph from a WebSocketModule and a provider
 * of the OkHttpClient it needs. get passes through provideInstance, which pulls a client from the
 * provider at that moment and hands it to WebSocketModule.provideBusPositionInteractor. A null
 * interactor is rejected by checkNotNull. The factory itself keeps no instance, so each get builds
 * a new interactor and asks the provider for a client again.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.bus.IBusPositionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebSocketModule_ProvideBusPositionInteractorFactory implements Factory<IBusPositionInteractor> {
  private final WebSocketModule module;

  /**
   * Held as a provider rather than a client, so a client is fetched only when an interactor is
   * built, not when the factory is constructed.
   */
  private final Provider<OkHttpClient> clientProvider;

  public WebSocketModule_ProvideBusPositionInteractorFactory(WebSocketModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IBusPositionInteractor get() {
    return provideInstance(module, clientProvider);
  }

  public static IBusPositionInteractor provideInstance(WebSocketModule module,
      Provider<OkHttpClient> clientProvider) {
    return proxyProvideBusPositionInteractor(module, clientProvider.get());
  }

  public static WebSocketModule_ProvideBusPositionInteractorFactory create(WebSocketModule module,
      Provider<OkHttpClient> clientProvider) {
    return new WebSocketModule_ProvideBusPositionInteractorFactory(module, clientProvider);
  }

  public static IBusPositionInteractor proxyProvideBusPositionInteractor(WebSocketModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideBusPositionInteractor(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
