/*
 * Describes the ServiceStatus entity to the ObjectBox store: its name, entity id 11, three
 * properties, the id property and the factory for ServiceStatusCursor. Two of the properties are
 * Status objects on the entity and Strings in the store, linked by StatusConverter. The EntityInfo
 * getters return these static constants.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ServiceStatus_ implements EntityInfo<ServiceStatus> {

  public static final String __DB_NAME = "ServiceStatus";

  public static final int __ENTITY_ID = 11;

  public static final String __ENTITY_NAME = "ServiceStatus";

  public static final Class<ServiceStatus> __ENTITY_CLASS = ServiceStatus.class;

  public static final CursorFactory<ServiceStatus> __CURSOR_FACTORY = new ServiceStatusCursor.Factory2();

  @Internal
  static final ServiceStatusIdGetter __ID_GETTER = new ServiceStatusIdGetter();

  /**
   * Placed before the Property fields because each of them passes __INSTANCE during static
   * initialization, which runs top to bottom.
   */
  public final static ServiceStatus_ __INSTANCE = new ServiceStatus_();

  /**
   * dbId is the id property, and ServiceStatusIdGetter reads it through getDbId().
   */
  public final static Property<ServiceStatus> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

  /**
   * The stored form is a String and the entity form is Status. StatusConverter translates between
   * them, and ServiceStatusCursor uses the same converter on put.
   */
  public final static Property<ServiceStatus> arrivalTimeSystem = new Property<>(__INSTANCE, 1, 2, String.class, "arrivalTimeSystem", false, "arrivalTimeSystem", StatusConverter.class, Status.class);

  public final static Property<ServiceStatus> realTimeBuses = new Property<>(__INSTANCE, 2, 3, String.class, "realTimeBuses", false, "realTimeBuses", StatusConverter.class, Status.class);

  @SuppressWarnings("unchecked")
  public final static Property<ServiceStatus>[] __ALL_PROPERTIES = new Property[]{
      dbId,
      arrivalTimeSystem,
      realTimeBuses
  };

  public final static Property<ServiceStatus> __ID_PROPERTY = dbId;

  @Override
  public Property<ServiceStatus>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ServiceStatus> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ServiceStatus> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ServiceStatus> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ServiceStatus> getEntityClass() {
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
   * Supplies the store with getDbId() as the id of each entity.
   */
  @Internal
  static final class ServiceStatusIdGetter implements IdGetter<ServiceStatus> {
    @Override
    public long getId(ServiceStatus object) {
      return object.getDbId();
    }
  }
}
