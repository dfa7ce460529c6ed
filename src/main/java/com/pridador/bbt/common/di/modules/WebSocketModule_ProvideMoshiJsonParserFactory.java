/*
 * Wraps WebSocketModule.provideMoshiJsonParser as a factory with no dependencies. Both get() and
 * the static proxy call the module method, and a null result from it throws a
 * NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketModule_ProvideMoshiJsonParserFactory implements Factory<Moshi> {
  private final WebSocketModule module;

  public WebSocketModule_ProvideMoshiJsonParserFactory(WebSocketModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return proxyProvideMoshiJsonParser(module);
  }

  /**
   * Does the same as the constructor; the module is the only input.
   */
  public static WebSocketModule_ProvideMoshiJsonParserFactory create(WebSocketModule module) {
    return new WebSocketModule_ProvideMoshiJsonParserFactory(module);
  }

  public static Moshi proxyProvideMoshiJsonParser(WebSocketModule instance) {
    return Preconditions.checkNotNull(instance.provideMoshiJsonParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
