/*
 * Writes Stop entities to the store. put first saves the linked Hub when its ToOne needs that. It
 * then sends three strings and six other values, among them the Hub target id, the stop's own id
 * and its number, in one complete call, and records the assigned dbId. Finally it attaches the
 * store to the entity. The property ids are read from Stop_ when the class loads.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class StopCursor extends Cursor<Stop> {

  @Internal
  static final class Factory2 implements CursorFactory<Stop> {
    @Override
    public Cursor<Stop> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StopCursor(tx, cursor, boxStore);
    }
  }

  private static final Stop_.StopIdGetter idGetter = Stop_.__ID_GETTER;

  /**
   * idPropertyId is the Stop's own id column. The store id is dbId, which comes through idGetter.
   */
  private final static int idPropertyId = Stop_.id.id;
  private final static int numberId = Stop_.number.id;
  private final static int frequencyId = Stop_.frequency.id;
  private final static int routeIdColumnId = Stop_.routeId.id;
  private final static int orderId = Stop_.order.id;
  private final static int firstBusTimeId = Stop_.firstBusTime.id;
  private final static int lastBusTimeId = Stop_.lastBusTime.id;
  private final static int currentlyClosedId = Stop_.currentlyClosed.id;
  private final static int hubIdColumnId = Stop_.hubId.id;

  public StopCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Stop_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Stop entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(Stop entity) {
    ToOne<Hub> hub = entity.hub;
    // The Hub is written first so that hub.getTargetId() holds a real id when it goes into the
    // row. The finally block always closes the target cursor.
    if (hub != null && hub.internalRequiresPutTarget()) {
      Cursor<Hub> targetCursor = getRelationTargetCursor(Hub.class);
      try {
        hub.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String frequency = entity.getFrequency();
    // Each null string gets property id 0, so the native call skips it in the same way as an empty
    // slot.
    int __id2 = frequency != null ? frequencyId : 0;
    String firstBusTime = entity.getFirstBusTime();
    int __id4 = firstBusTime != null ? firstBusTimeId : 0;
    String lastBusTime = entity.getLastBusTime();
    int __id5 = lastBusTime != null ? lastBusTimeId : 0;

    // One call with FIRST and COMPLETE writes the whole row. currentlyClosed goes in as 1 or 0,
    // and the last two pairs are unused.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, frequency, __id4, firstBusTime, __id5, lastBusTime, 0, null, hubIdColumnId, entity.hub.getTargetId(), idPropertyId, entity.getId(), numberId, entity.getNumber(), routeIdColumnId, entity.getRouteId(), orderId, entity.getOrder(), currentlyClosedId, entity.getCurrentlyClosed() ? 1 : 0, 0, 0, 0, 0);
    // Writing back the returned id ties this object to its row for later puts.
    entity.setDbId(__assignedId);
    attachBoxStore(entity);

    return __assignedId;
  }

  /**
   * Gives the entity the store's reference so that its hub relation can reach the store after the
   * put.
   */
  private void attachBoxStore(Stop entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
