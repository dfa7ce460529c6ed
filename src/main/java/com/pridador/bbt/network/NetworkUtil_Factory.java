/*
 * Builds NetworkUtil instances for Dagger, reading a Context from the held provider on every get
 * call, so each call returns a new object.
 */
package com.pridador.bbt.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtil_Factory implements Factory<NetworkUtil> {
  private final Provider<Context> contextProvider;

  public NetworkUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideInstance(contextProvider);
  }

  public static NetworkUtil_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtil_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build a NetworkUtil directly, without going through a
   * provider.
   */
  public static NetworkUtil newNetworkUtil(Context context) {
    return new NetworkUtil(context);
  }

  public static NetworkUtil provideInstance(Provider<Context> contextProvider) {
    return new NetworkUtil(contextProvider.get());
  }
}
