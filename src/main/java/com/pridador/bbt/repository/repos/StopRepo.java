/*
 * Repository for Stop rows, which always receives its Realm through the injected constructor.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.Stop;

import io.realm.Realm;

import javax.inject.Inject;

public class StopRepo extends BBTRepository<Stop> {

  @Inject
  public StopRepo(Realm realm) {
    super(Stop.class, realm);
  }
}
