/*
 * Exposes the Application's package name as a Dagger String binding. It resolves the Application
 * from its provider and calls ApplicationModule.providePackageName with it. The factory carries no
 * qualifier itself; the @Named("package-name") on the module method is what keeps this String
 * apart from other String bindings.
 */
package com.pridador.bbt.common.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePackageNameFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePackageNameFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplicationModule_ProvidePackageNameFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePackageNameFactory(module, applicationProvider);
  }

  public static String provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    // The Application is fetched from the provider on each call rather than read from the module's
    // own field, so whichever Application the component binds is the one queried.
    return proxyProvidePackageName(module, applicationProvider.get());
  }

  public static String proxyProvidePackageName(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providePackageName(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
