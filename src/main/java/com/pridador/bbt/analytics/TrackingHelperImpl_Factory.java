/*
 * A Dagger factory that builds a TrackingHelperImpl from the Context supplied by its provider.
 * Each get call creates a separate instance.
 */
package com.pridador.bbt.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingHelperImpl_Factory implements Factory<TrackingHelperImpl> {
  private final Provider<Context> contextProvider;

  public TrackingHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingHelperImpl get() {
    return provideInstance(contextProvider);
  }

  public static TrackingHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new TrackingHelperImpl_Factory(contextProvider);
  }

  /**
   * Builds an instance directly from a Context, without going through a provider.
   */
  public static TrackingHelperImpl newTrackingHelperImpl(Context context) {
    return new TrackingHelperImpl(context);
  }

  public static TrackingHelperImpl provideInstance(Provider<Context> contextProvider) {
    return new TrackingHelperImpl(contextProvider.get());
  }
}
