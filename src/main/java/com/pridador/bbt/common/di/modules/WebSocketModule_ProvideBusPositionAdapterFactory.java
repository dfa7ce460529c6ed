/*
 * Dagger factory for the JsonAdapter<BusPosition> type that BusPositionInteractor's constructor
 * takes; get asks the Moshi provider for an instance and passes it to
 * WebSocketModule.provideBusPositionAdapter.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.bus.model.BusPosition;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvideBusPositionAdapterFactory implements Factory<JsonAdapter<BusPosition>> {
  private final WebSocketModule module;

  /**
   * Resolved on every get, so each adapter is built from whatever Moshi the provider returns at
   * that time.
   */
  private final Provider<Moshi> moshiProvider;

  public WebSocketModule_ProvideBusPositionAdapterFactory(WebSocketModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<BusPosition> get() {
    return proxyProvideBusPositionAdapter(module, moshiProvider.get());
  }

  public static WebSocketModule_ProvideBusPositionAdapterFactory create(WebSocketModule module,
      Provider<Moshi> moshiProvider) {
    return new WebSocketModule_ProvideBusPositionAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<BusPosition> proxyProvideBusPositionAdapter(WebSocketModule instance,
      Moshi moshi) {
    // checkNotNull turns a null adapter into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBusPositionAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
