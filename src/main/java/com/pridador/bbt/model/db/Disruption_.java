/*
 * Describes the Disruption entity to ObjectBox: its entity id and names, one Property descriptor
 * per stored field, the id getter and the cursor factory, all reached through __INSTANCE and the
 * EntityInfo getters. The entity id 10 and the property ids 1 to 11 repeat those that
 * MyObjectBox.disruptionEntity declares for the same names, so a change to one must be made in the
 * other. Every getter returns a static field unchanged, so the store and queries see the same
 * objects that the constants expose.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class Disruption_ implements EntityInfo<Disruption> {

  /** Internal ID of the entity in the model. */
  public static final int __ENTITY_ID = 10;

  /** Internal name of the entity in the model. */
  public static final String __ENTITY_NAME = "Disruption";

  /** DB table name of the entity in the database. */
  public static final String __DB_NAME = "Disruption";

  /** Class of the entity. Can be used in low level APIs that get entity classes as input. */
  public static final Class<Disruption> __ENTITY_CLASS = Disruption.class;

  /** Converts object of this entity to properties. Makes CRUD operations work. */
  public static final CursorFactory<Disruption> __CURSOR_FACTORY = new DisruptionCursor.Factory2();

  /**
   * Reads the key through getDbId, so a Disruption's store key is dbId and not its id field.
   */
  @Internal static final DisruptionIdGetter __ID_GETTER = new DisruptionIdGetter();

  /** Singleton instance of this entity info. */
  public static final Disruption_ __INSTANCE = new Disruption_();

  /**
   * The arguments are owner, ordinal, property id, Java type and name. Each Property takes
   * __INSTANCE as its owner, so __INSTANCE has to be declared above these fields because static
   * initialisers run in textual order. The trailing true and the repeated name mark dbId as the id
   * property.
   */
  public static final Property<Disruption> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

  /**
   * This is an ordinary long column stored beside the key. Property id 2 is the same number that
   * disruptionEntity gives "id".
   */
  public static final Property<Disruption> id = new Property<>(__INSTANCE, 1, 2, long.class, "id");

  public static final Property<Disruption> routeSetId = new Property<>(__INSTANCE, 2, 3, long.class, "routeSetId");

  /**
   * The Date type here lines up with type code 10 in disruptionEntity.
   */
  public static final Property<Disruption> scheduledStart = new Property<>(__INSTANCE, 3, 4, Date.class, "scheduledStart");

  public static final Property<Disruption> scheduledEnd = new Property<>(__INSTANCE, 4, 5, Date.class, "scheduledEnd");

  public static final Property<Disruption> messageTitle = new Property<>(__INSTANCE, 5, 6, String.class, "messageTitle");

  public static final Property<Disruption> messageBody = new Property<>(__INSTANCE, 6, 7, String.class, "messageBody");

  public static final Property<Disruption> messageHoursBefore = new Property<>(__INSTANCE, 7, 8, long.class, "messageHoursBefore");

  public static final Property<Disruption> severity = new Property<>(__INSTANCE, 8, 9, String.class, "severity");

  public static final Property<Disruption> isOpened = new Property<>(__INSTANCE, 9, 10, boolean.class, "isOpened");

  public static final Property<Disruption> isDeleted = new Property<>(__INSTANCE, 10, 11, boolean.class, "isDeleted");

  /**
   * Listed in ordinal order, 0 to 10, which is also the order in which the model declares the
   * properties.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Disruption>[] __ALL_PROPERTIES = new Property[]{
      dbId,
      id,
      routeSetId,
      scheduledStart,
      scheduledEnd,
      messageTitle,
      messageBody,
      messageHoursBefore,
      severity,
      isOpened,
      isDeleted
  };

  /**
   * This is the same object as dbId, so getIdProperty and __ALL_PROPERTIES[0] always agree.
   */
  public static final Property<Disruption> __ID_PROPERTY = dbId;

  @Override
  public Class<Disruption> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<Disruption>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Disruption> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Disruption> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Disruption> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reached through getIdGetter. A Disruption whose dbId is 0 yields 0, which ObjectBox treats as
   * not yet stored.
   */
  @Internal
  static final class DisruptionIdGetter implements IdGetter<Disruption> {
    @Override
    public long getId(Disruption object) {
      return object.getDbId();
    }
  }
}
