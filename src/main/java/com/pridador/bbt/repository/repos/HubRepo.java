/*
 * Repository for Hub rows, built only with a Realm supplied by injection.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.Hub;

import io.realm.Realm;

import javax.inject.Inject;

public class HubRepo extends BBTRepository<Hub> {

  @Inject
  public HubRepo(Realm realm) {
    super(Hub.class, realm);
  }
}
