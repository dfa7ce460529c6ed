/*
 * Dagger factory that builds the ServiceNotificationInteractor from a UAContent obtained from its
 * provider, delegating to ApplicationModule.provideNotificationInteractor.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.home.ServiceNotificationInteractor;
import com.pridador.bbt.urban.content.UAContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationInteractorFactory implements Factory<ServiceNotificationInteractor> {
  private final ApplicationModule module;

  /**
   * Queried once per get, so each interactor is built with whatever UAContent the provider returns
   * at that moment.
   */
  private final Provider<UAContent> contentProvider;

  public ApplicationModule_ProvideNotificationInteractorFactory(ApplicationModule module,
      Provider<UAContent> contentProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
  }

  @Override
  public ServiceNotificationInteractor get() {
    return proxyProvideNotificationInteractor(module, contentProvider.get());
  }

  public static ApplicationModule_ProvideNotificationInteractorFactory create(
      ApplicationModule module, Provider<UAContent> contentProvider) {
    return new ApplicationModule_ProvideNotificationInteractorFactory(module, contentProvider);
  }

  public static ServiceNotificationInteractor proxyProvideNotificationInteractor(
      ApplicationModule instance, UAContent uaContent) {
    // Rejects a null interactor with a NullPointerException carrying this message rather than
    // returning it.
    return Preconditions.checkNotNull(instance.provideNotificationInteractor(uaContent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
