/*
 * Produces LocationHelper for Dagger: get() reads a Context from the injected provider and passes
 * it to ApplicationModule.provideLocationHelper, which constructs a new LocationHelper around it.
 * This factory creates a helper on every call. Any reuse across injections comes from the
 * component honoring the module method's @Singleton.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.location.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationHelperFactory
    implements Factory<LocationHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationHelperFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ApplicationModule_ProvideLocationHelperFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationHelperFactory(module, contextProvider);
  }

  public static LocationHelper provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The Context is looked up at call time, not in the constructor, so no Context is fetched
    // until a LocationHelper is requested.
    return proxyProvideLocationHelper(module, contextProvider.get());
  }

  public static LocationHelper proxyProvideLocationHelper(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideLocationHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
