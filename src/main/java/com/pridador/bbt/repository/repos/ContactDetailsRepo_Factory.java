/*
 * Builds a ContactDetailsRepo on each get call and asks the Realm provider for an instance every
 * time. create wraps a given provider into a new factory.
 */
package com.pridador.bbt.repository.repos;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class ContactDetailsRepo_Factory implements Factory<ContactDetailsRepo> {
  private final Provider<Realm> realmProvider;

  public ContactDetailsRepo_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public ContactDetailsRepo get() {
    // Makes a new repository per call; none is cached.
    return new ContactDetailsRepo(realmProvider.get());
  }

  public static ContactDetailsRepo_Factory create(Provider<Realm> realmProvider) {
    return new ContactDetailsRepo_Factory(realmProvider);
  }
}
