/*
 * Supplies SharedPrefsHelper to Dagger: get() resolves a Context from the provider and hands it to
 * ApplicationModule.provideSharedPrefsHelper, which constructs a new helper from it. The factory
 * has no cache, so having one shared helper relies on the component honoring the @Singleton on the
 * module method. A null return from the module is rejected with a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.repository.util.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefsHelperFactory
    implements Factory<SharedPrefsHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPrefsHelperFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ApplicationModule_ProvideSharedPrefsHelperFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPrefsHelperFactory(module, contextProvider);
  }

  public static SharedPrefsHelper provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The Context is fetched on each call before the module is invoked.
    return proxyProvideSharedPrefsHelper(module, contextProvider.get());
  }

  public static SharedPrefsHelper proxyProvideSharedPrefsHelper(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPrefsHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
