/*
 * Writes ServiceStatus entities to the store. put turns each of the two Status values into a
 * String with a StatusConverter, sends both with the entity's dbId in one complete call, and
 * stores the returned id back on the entity. The factory creates a cursor for each native handle,
 * and the property ids come from ServiceStatus_.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ServiceStatusCursor extends Cursor<ServiceStatus> {

  @Internal
  static final class Factory2 implements CursorFactory<ServiceStatus> {
    @Override
    public Cursor<ServiceStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ServiceStatusCursor(tx, cursor, boxStore);
    }
  }

  private static final ServiceStatus_.ServiceStatusIdGetter idGetter = ServiceStatus_.__ID_GETTER;

  private final static int arrivalTimeSystemId = ServiceStatus_.arrivalTimeSystem.id;
  private final static int realTimeBusesId = ServiceStatus_.realTimeBuses.id;

  /**
   * There is one converter for each property, and each is reused on every put through this cursor.
   */
  private final StatusConverter arrivalTimeConverter = new StatusConverter();
  private final StatusConverter realTimeBusesConverter = new StatusConverter();

  public ServiceStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ServiceStatus_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ServiceStatus entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(ServiceStatus entity) {
    Status arrivalTimeSystem = entity.getArrivalTimeSystem();
    // A null Status gets property id 0, which leaves that slot empty in the call below.
    int __id1 = arrivalTimeSystem != null ? arrivalTimeSystemId : 0;
    Status realTimeBuses = entity.getRealTimeBuses();
    int __id2 = realTimeBuses != null ? realTimeBusesId : 0;

    // The converter runs only when the property id is non-zero, that is when the value is present.
    // A null Status therefore reaches neither converter and is sent as null.
    String __arrivalTimeSystem = __id1 != 0 ? arrivalTimeConverter.convertToDatabaseValue(arrivalTimeSystem) : null;
    String __realTimeBuses = __id2 != 0 ? realTimeBusesConverter.convertToDatabaseValue(realTimeBuses) : null;

    // Only the first two string slots are in use. Every numeric pair is 0 because this entity has
    // no other stored values.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, __arrivalTimeSystem, __id2, __realTimeBuses, 0, null, 0, null, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The returned id is set on the entity so that the next put of it updates the same row.
    entity.setDbId(__assignedId);
    return __assignedId;
  }
}
