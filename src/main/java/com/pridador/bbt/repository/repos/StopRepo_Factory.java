/*
 * Creates a new StopRepo on each get call and passes it whichever Realm the provider yields.
 * create wraps a provider into a new factory.
 */
package com.pridador.bbt.repository.repos;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class StopRepo_Factory implements Factory<StopRepo> {
  private final Provider<Realm> realmProvider;

  public StopRepo_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public StopRepo get() {
    return new StopRepo(realmProvider.get());
  }

  public static StopRepo_Factory create(Provider<Realm> realmProvider) {
    return new StopRepo_Factory(realmProvider);
  }
}
