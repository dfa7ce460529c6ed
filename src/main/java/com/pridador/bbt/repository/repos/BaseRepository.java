/*
 * Contract for a store of one entity type: bulk and single writes, removal, clearing, counts,
 * queries for the first, all or by-id entities, and control of the database connection.
 */
package com.pridador.bbt.repository.repos;

import io.realm.RealmResults;

import java.util.List;

public interface BaseRepository<T> {

  void clearData();

  void closeDB();

  void createOrUpdate(List<T> list);

  void createOrUpdateEntity(T c);

  long getCount();

  RealmResults<T> getStoredEntities();

  T getStoredEntity();

  T getStoredEntityCopy();

  T getStoredEntityForId(int id);

  T getStoredEntityForStrId(String id);

  boolean hasData();

  boolean isDBClosed();

  void remove(T c);


}
