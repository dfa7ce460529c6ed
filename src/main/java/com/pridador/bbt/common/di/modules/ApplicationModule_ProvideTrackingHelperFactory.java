/*
 * Supplies TrackingHelper to Dagger: get() resolves a Context from its provider and passes it to
 * ApplicationModule.provideTrackingHelper, which wraps it in a new TrackingHelperImpl while
 * exposing only the TrackingHelper interface. A null from the module becomes a
 * NullPointerException with the fixed message.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackingHelperFactory
    implements Factory<TrackingHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrackingHelperFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ApplicationModule_ProvideTrackingHelperFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTrackingHelperFactory(module, contextProvider);
  }

  public static TrackingHelper provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The Context is fetched per call and nothing is stored, so each get() yields a new
    // TrackingHelperImpl. Sharing one instance depends on the component honoring the module
    // method's @Singleton.
    return proxyProvideTrackingHelper(module, contextProvider.get());
  }

  public static TrackingHelper proxyProvideTrackingHelper(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTrackingHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
