/*
 * Supplies the OkHttpClient used for WebSocket traffic by calling
 * WebSocketModule.createWebSocketOkHttpClient, which builds a client with a three-second read
 * timeout. Every get goes through provideInstance and the proxy method, so each call builds a
 * fresh client. A null return would fail checkNotNull.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class WebSocketModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WebSocketModule module;

  public WebSocketModule_ProvideOkHttpClientFactory(WebSocketModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(WebSocketModule module) {
    return proxyProvideOkHttpClient(module);
  }

  public static WebSocketModule_ProvideOkHttpClientFactory create(WebSocketModule module) {
    return new WebSocketModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient(WebSocketModule instance) {
    return Preconditions.checkNotNull(instance.createWebSocketOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
