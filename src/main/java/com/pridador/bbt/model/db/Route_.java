/*
 * Describes the Route entity to the ObjectBox store: its name, entity id 9, eight properties, the
 * id property, the cursor factory and the to-one relation from cityId to City. The entity has two
 * id-like fields. dbId is the store's id property and is read by RouteIdGetter. id is an ordinary
 * int value. RouteCursor reads these constants, so the two classes must agree.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class Route_ implements EntityInfo<Route> {

  public static final String __DB_NAME = "Route";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "Route";

  public static final Class<Route> __ENTITY_CLASS = Route.class;

  public static final CursorFactory<Route> __CURSOR_FACTORY = new RouteCursor.Factory2();

  @Internal
  static final RouteIdGetter __ID_GETTER = new RouteIdGetter();

  /**
   * Created ahead of the Property fields that pass it, because static initializers run in the
   * order they appear.
   */
  public final static Route_ __INSTANCE = new Route_();

  /**
   * The store id. The true marks it as the id property, and __ID_PROPERTY points here, not at the
   * int id below.
   */
  public final static Property<Route> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

  /**
   * An ordinary int column named id. It is not the store id, and RouteCursor writes it as a plain
   * value.
   */
  public final static Property<Route> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");

  public final static Property<Route> identifier = new Property<>(__INSTANCE, 2, 3, String.class, "identifier");

  public final static Property<Route> order = new Property<>(__INSTANCE, 3, 4, int.class, "order");

  public final static Property<Route> colourHex = new Property<>(__INSTANCE, 4, 5, String.class, "colourHex");

  public final static Property<Route> offsetCoordinates = new Property<>(__INSTANCE, 5, 6, String.class, "offsetCoordinates");

  public final static Property<Route> offsetDirections = new Property<>(__INSTANCE, 6, 7, String.class, "offsetDirections");

  /**
   * Holds the target id of the city ToOne. RouteCursor fills it from entity.city.getTargetId(),
   * and the relation below uses it.
   */
  public final static Property<Route> cityId = new Property<>(__INSTANCE, 7, 8, long.class, "cityId", true);

  @SuppressWarnings("unchecked")
  public final static Property<Route>[] __ALL_PROPERTIES = new Property[]{
      dbId,
      id,
      identifier,
      order,
      colourHex,
      offsetCoordinates,
      offsetDirections,
      cityId
  };

  public final static Property<Route> __ID_PROPERTY = dbId;

  /**
   * Ties cityId to City_ and reaches each Route's ToOne city through the getter, so the store can
   * move from a Route to its City.
   */
  public final static RelationInfo<Route, City> city = new RelationInfo<>(__INSTANCE, City_.__INSTANCE,
    cityId, new ToOneGetter<Route>() {
    @Override
    public ToOne<City> getToOne(Route entity) {
      return entity.city;
    }
  });

  @Override
  public Property<Route>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Route> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Route> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Route> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Route> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads getDbId(), not getId(), because dbId is the property marked as the id.
   */
  @Internal
  static final class RouteIdGetter implements IdGetter<Route> {
    @Override
    public long getId(Route object) {
      return object.getDbId();
    }
  }
}
