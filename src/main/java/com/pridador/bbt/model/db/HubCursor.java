/*
 * Writes a Hub into ObjectBox. put first stores a pending City target, then streams the Hub's
 * columns to the native cursor across three collect calls, writes the returned key back and only
 * then applies the myStops to-many. The store creates one cursor per transaction through
 * HubCursorFactory, and the column ids are read once from Hub_ into static fields.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class HubCursor extends Cursor<Hub> {

  @Override
  public final long getId(Hub entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Hub entity) {
    ToOne<City> city = entity.city;
    // An unsaved City target is put first so that getTargetId below returns a real key. The target
    // cursor is closed even if that put throws.
    if (city != null && city.internalRequiresPutTarget()) {
      Cursor<City> targetCursor = getRelationTargetCursor(City.class);
      try {
        city.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    String name = entity.getName();
    // A column id of 0 leaves that slot empty, so a null string is simply not written.
    int __id2 = name != null ? __ID2 : 0;
    String address = entity.getAddress();
    int __id3 = address != null ? __ID3 : 0;
    String changeFor = entity.getChangeFor();
    int __id4 = changeFor != null ? __ID4 : 0;
    String description = entity.getDescription();
    int __id7 = description != null ? __ID7 : 0;

    // This call opens the put with PUT_FLAG_FIRST and key 0. The calls after it add columns to the
    // same pending record.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id2, name,
            __id3, address,
            __id4, changeFor,
            __id7, description);

    String internalImageUrl = entity.getInternalImageUrl();
    int __id10 = internalImageUrl != null ? __ID10 : 0;
    // closed is sent as 1 or 0. lat takes the final slot of this call, and the third call passes
    // lon in that same final slot, so the two cannot share one call.
    collect313311(cursor, 0, 0,
            __id10, internalImageUrl, 0, null, 0, null, 0, null,
            __ID11, entity.city.getTargetId(),
            __ID1, entity.getId(),
            __ID9, entity.getRouteId(),
            __ID8, entity.getClosed() ? 1 : 0,
            0, 0, 0, 0, 0, 0,
            __ID5, entity.getLat());

    // Only this call carries the real dbId and PUT_FLAG_COMPLETE. Its return value is the stored
    // key, which is newly assigned when the Hub's dbId was 0.
    long insertId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
            0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            __ID6, entity.getLon());
    // Writing the key back makes a later put of the same object update the record instead of
    // inserting a new one.
    entity.setDbId(insertId);
    attachStore(entity);
    // This runs after setDbId because the Stop links need the Hub's own key.
    checkApplyToManyToDb(entity.myStops, Stop.class);
    return insertId;
  }

  @Internal
  static final class HubCursorFactory implements CursorFactory<Hub> {
    @Override
    public Cursor<Hub> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new HubCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final Hub_.HubIdGetter ID_GETTER = Hub_.__ID_GETTER;

  private static final int __ID1 = Hub_.id.id;
  private static final int __ID2 = Hub_.name.id;
  private static final int __ID3 = Hub_.address.id;
  private static final int __ID4 = Hub_.changeFor.id;
  private static final int __ID5 = Hub_.lat.id;
  private static final int __ID6 = Hub_.lon.id;
  private static final int __ID7 = Hub_.description.id;
  private static final int __ID8 = Hub_.closed.id;
  private static final int __ID9 = Hub_.routeId.id;
  private static final int __ID10 = Hub_.internalImageUrl.id;
  private static final int __ID11 = Hub_.cityId.id;

  public HubCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Hub_.__INSTANCE, boxStore);
  }

  /**
   * Gives the entity the store so that its relations can be resolved after the put.
   */
  private void attachStore(Hub entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
