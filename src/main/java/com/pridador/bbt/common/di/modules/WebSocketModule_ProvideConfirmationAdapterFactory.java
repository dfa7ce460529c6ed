/*
 * Provides the Moshi JsonAdapter for BusTicketReceipt. Each get() fetches a Moshi from its
 * provider and hands it to WebSocketModule.provideConfirmationAdapter.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.webview.BusTicketReceipt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvideConfirmationAdapterFactory implements Factory<JsonAdapter<BusTicketReceipt>> {
  private final WebSocketModule module;

  private final Provider<Moshi> moshiProvider;

  public WebSocketModule_ProvideConfirmationAdapterFactory(WebSocketModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<BusTicketReceipt> get() {
    // The Moshi provider is asked again on every call, and the resulting adapter is not cached.
    return proxyProvideConfirmationAdapter(module, moshiProvider.get());
  }

  public static WebSocketModule_ProvideConfirmationAdapterFactory create(WebSocketModule module,
      Provider<Moshi> moshiProvider) {
    return new WebSocketModule_ProvideConfirmationAdapterFactory(module, moshiProvider);
  }

  /**
   * Can be called with a Moshi directly. A null adapter from the module becomes a
   * NullPointerException with the shown message instead of being returned.
   */
  public static JsonAdapter<BusTicketReceipt> proxyProvideConfirmationAdapter(
      WebSocketModule instance, Moshi moshi) {
    return Preconditions.checkNotNull(instance.provideConfirmationAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
