/*
 * Supplies HubRepo instances, each built with the Realm the provider returns at that call. The
 * static create wraps a provider.
 */
package com.pridador.bbt.repository.repos;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class HubRepo_Factory implements Factory<HubRepo> {
  private final Provider<Realm> realmProvider;

  public HubRepo_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public HubRepo get() {
    return new HubRepo(realmProvider.get());
  }

  public static HubRepo_Factory create(Provider<Realm> realmProvider) {
    return new HubRepo_Factory(realmProvider);
  }
}
