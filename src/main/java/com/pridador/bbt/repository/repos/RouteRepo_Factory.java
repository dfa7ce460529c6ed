/*
 * Builds a RouteRepo on each get through the injected constructor and takes a Realm from the
 * provider every time. create is the static way to make the factory.
 */
package com.pridador.bbt.repository.repos;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class RouteRepo_Factory implements Factory<RouteRepo> {
  private final Provider<Realm> realmProvider;

  public RouteRepo_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public RouteRepo get() {
    return new RouteRepo(realmProvider.get());
  }

  public static RouteRepo_Factory create(Provider<Realm> realmProvider) {
    return new RouteRepo_Factory(realmProvider);
  }
}
