/*
 * Provides Android Resources to Dagger. It reads a Context from its provider and passes it to
 * ApplicationModule.provideResources, which returns that context's getResources(). The module's
 * Context binding is the application context, so these are the application's Resources rather than
 * any one screen's. The null check turns a null Resources into a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, contextProvider);
  }

  public static ApplicationModule_ProvideResourcesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The Context is resolved per call; nothing is cached here.
    return proxyProvideResources(module, contextProvider.get());
  }

  public static Resources proxyProvideResources(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideResources(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
