/*
 * Generic Realm-backed store for one model class, holding that class and a Realm instance that
 * every method shares. The instance comes from the constructor or from enableAccess, and one of
 * them must set it before methods that use db. Subclasses usually call enableAccess, do their
 * work, then call closeDB. Reads return either live Realm objects or detached copies made by
 * copyFromRealm.
 */
package com.pridador.bbt.repository.repos;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BBTRepository<T extends RealmModel> implements BaseRepository<T> {
  /**
   * Model class that every query targets.
   */
  protected Class<T> clazz;
  /**
   * Null after the one-argument constructor until enableAccess assigns it.
   */
  protected Realm db;

  public BBTRepository(Class<T> clazz) {
    this.clazz = clazz;
  }

  public BBTRepository(Class<T> clazz, Realm db) {
    this.clazz = clazz;
    this.db = db;
  }

  @Override
  public void clearData() {
    final RealmResults<T> results = getStoredEntities();
    db.executeTransaction(realm -> results.deleteAllFromRealm());
    Timber.tag(this.getClass().getSimpleName()).d("Items cleared");
  }

  @Override
  public void closeDB() {
    // Closes only an open instance, so a second call does not close it again.
    if (!db.isClosed()) {
      db.close();
    }
  }

  @Override
  public void createOrUpdate(final List<T> list) {
    db.executeTransaction(realm -> {
      // Updates rows whose primary key already exists and inserts the rest.
      realm.insertOrUpdate(list);
    });
  }

  public void enableAccess() {
    db = Realm.getDefaultInstance();
  }

  @Override
  public void createOrUpdateEntity(T t) {
    db.executeTransaction(realm -> {
      db.copyToRealmOrUpdate(t);
    });
  }

  public List<T> getCopy() {
    // Detached copies stay readable after closeDB, unlike the live results.
    return new ArrayList<>(db.copyFromRealm(getStoredEntities()));
  }

  @Override
  public long getCount() {
    return db.where(clazz).count();
  }

  @Override
  public RealmResults<T> getStoredEntities() {
    // Refreshes first so the query sees writes made since this instance last updated.
    db.refresh();
    return db.where(clazz).findAll();
  }

  @Override
  public T getStoredEntity() {
    // Opens the default instance itself, so it works even when db was never set. The result is
    // live, or null when the class has no rows.
    enableAccess();
    return db.where(clazz).findFirst();
  }

  @Override
  public T getStoredEntityCopy() {
    T entity = getStoredEntity();
    return entity != null ? db.copyFromRealm(entity) : null;
  }

  @Override
  public T getStoredEntityForId(final int id) {
    RealmModel realmModel = db.where(clazz).equalTo("id", id).findFirst();
    // Copies the match so it outlives the instance; null when no row has this id.
    return realmModel != null ? db.copyFromRealm((T) realmModel) : (T)realmModel;
  }

  @Override
  public T getStoredEntityForStrId(final String id) {
    RealmModel realmModel = db.where(clazz).equalTo("id", id).findFirst();
    return realmModel != null ? db.copyFromRealm((T) realmModel) : null;
  }

  @Override
  public boolean hasData() {
    return db.where(clazz).count() > 0;
  }

  @Override
  public boolean isDBClosed() {
    return db.isClosed();
  }

  @Override
  public void remove(T t) {
    db.beginTransaction();
    // Unmanaged objects, such as copies, are skipped, but the transaction is still committed.
    if (RealmObject.isManaged(t)) {
      RealmObject.deleteFromRealm(t);
    }
    db.commitTransaction();
  }


}
