/*
 * Repository for Route rows, built either with an injected Realm or with none, in which case
 * enableAccess must set db before use.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.Route;

import io.realm.Realm;

import javax.inject.Inject;

public class RouteRepo extends BBTRepository<Route> {

  @Inject
  public RouteRepo(Realm realm) {
    super(Route.class, realm);
  }

  public RouteRepo() {
    super(Route.class);
  }
}
