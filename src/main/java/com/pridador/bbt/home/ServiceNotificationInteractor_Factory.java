/*
 * Lets Dagger build ServiceNotificationInteractor. It holds a provider for each constructor
 * dependency and builds a new instance on each get().
 */
package com.pridador.bbt.home;

import com.pridador.bbt.urban.content.UAContent;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceNotificationInteractor_Factory implements Factory<ServiceNotificationInteractor> {
  private final Provider<UAirship> airshipProvider;

  private final Provider<UAContent> contentProvider;

  public ServiceNotificationInteractor_Factory(Provider<UAirship> airshipProvider,
      Provider<UAContent> contentProvider) {
    this.airshipProvider = airshipProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public ServiceNotificationInteractor get() {
    // Both providers are queried on every call, so each interactor gets whatever those providers
    // return at that time.
    return new ServiceNotificationInteractor(airshipProvider.get(), contentProvider.get());
  }

  public static ServiceNotificationInteractor_Factory create(Provider<UAirship> airshipProvider,
      Provider<UAContent> contentProvider) {
    return new ServiceNotificationInteractor_Factory(airshipProvider, contentProvider);
  }
}
