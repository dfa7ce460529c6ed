/*
 * Supplies PermissionsChecker to Dagger: get() pulls the Application from the injected provider
 * and hands it to ApplicationModule.providePermissionsChecker, which wraps it in a new
 * PermissionsChecker. This factory builds anew on each call, so single-instance reuse comes from
 * the component applying the method's @Singleton. A null result from the module is rejected with a
 * NullPointerException carrying the fixed message.
 */
package com.pridador.bbt.common.di.modules;

import android.app.Application;

import com.pridador.bbt.helpers.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePermissionsCheckFactory
    implements Factory<PermissionsChecker> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePermissionsCheckFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionsChecker get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplicationModule_ProvidePermissionsCheckFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePermissionsCheckFactory(module, applicationProvider);
  }

  public static PermissionsChecker provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    // The Application is resolved here at request time, so the checker is built from the
    // Application instance the component currently binds.
    return proxyProvidePermissionsCheck(module, applicationProvider.get());
  }

  public static PermissionsChecker proxyProvidePermissionsCheck(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providePermissionsChecker(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
