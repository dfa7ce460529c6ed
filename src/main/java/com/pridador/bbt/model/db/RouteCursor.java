/*
 * Writes Route entities to the store. put first saves the linked City when its ToOne asks for
 * that, then sends the four strings in a partial put, and sends the City target id, the route's
 * own id, order and the store id in the completing put. After that it records the assigned id on
 * the entity and attaches the store to it. Property ids come from Route_ when the class loads.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class RouteCursor extends Cursor<Route> {

  @Internal
  static final class Factory2 implements CursorFactory<Route> {
    @Override
    public Cursor<Route> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RouteCursor(tx, cursor, boxStore);
    }
  }

  private static final Route_.RouteIdGetter idGetter = Route_.__ID_GETTER;

  /**
   * This is the Route's own int id property, kept apart from dbId, the store id that getId and the
   * put call use.
   */
  private final static int idPropertyId = Route_.id.id;
  private final static int identifierId = Route_.identifier.id;
  private final static int orderId = Route_.order.id;
  private final static int colourHexId = Route_.colourHex.id;
  private final static int offsetCoordinatesId = Route_.offsetCoordinates.id;
  private final static int offsetDirectionsId = Route_.offsetDirections.id;
  private final static int cityIdId = Route_.cityId.id;

  public RouteCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Route_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Route entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(Route entity) {
    ToOne<City> city = entity.city;
    // The City is written first so that its target id is known before cityId goes into the row.
    // The finally block closes the target cursor even if that write throws.
    if (city != null && city.internalRequiresPutTarget()) {
      Cursor<City> targetCursor = getRelationTargetCursor(City.class);
      try {
        city.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String identifier = entity.getIdentifier();
    // A null string gets property id 0 and is then skipped by the native call, like an unused
    // slot.
    int __id1 = identifier != null ? identifierId : 0;
    String colourHex = entity.getColourHex();
    int __id2 = colourHex != null ? colourHexId : 0;
    String offsetCoordinates = entity.getOffsetCoordinates();
    int __id3 = offsetCoordinates != null ? offsetCoordinatesId : 0;
    String offsetDirections = entity.getOffsetDirections();
    int __id4 = offsetDirections != null ? offsetDirectionsId : 0;

    // Four string properties go in a first partial put, the rest completes it.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, identifier, __id2, colourHex, __id3, offsetCoordinates, __id4, offsetDirections);
    // Only this call carries the real id and PUT_FLAG_COMPLETE, so the row is finished and the id
    // assigned here. Its string slots are empty because the first call already sent the strings.
    long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null, 0, null, cityIdId, entity.city.getTargetId(), idPropertyId, entity.getId(), orderId, entity.getOrder(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing back the returned store id keeps later puts of this object updating the same row.
    entity.setDbId(__assignedId);
    attachBoxStore(entity);

    return __assignedId;
  }

  /**
   * Gives the entity the store's reference, so that after a put its city relation can reach the
   * store on its own.
   */
  private void attachBoxStore(Route entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
