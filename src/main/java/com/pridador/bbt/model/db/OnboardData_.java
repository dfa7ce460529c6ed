/*
 * Describes the OnboardData entity to the ObjectBox store: its name and entity id, nine properties
 * with their ordinals and property ids, which property is the id, the cursor factory that writes
 * rows, and the to-one link from selectedCityId to City. The store reads all of it through the
 * EntityInfo getters below. Each getter returns one of the static constants, so every answer is
 * fixed once the class has loaded.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.StringGsonConverter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class OnboardData_ implements EntityInfo<OnboardData> {

  public static final String __DB_NAME = "OnboardData";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "OnboardData";

  public static final Class<OnboardData> __ENTITY_CLASS = OnboardData.class;

  /**
   * Used by the store to build an OnboardDataCursor whenever it needs to read or write OnboardData
   * rows.
   */
  public static final CursorFactory<OnboardData> __CURSOR_FACTORY = new OnboardDataCursor.OnboardDataCursorFactory();

  @Internal
  static final OnboardDataIdGetter __ID_GETTER = new OnboardDataIdGetter();

  /**
   * Has to be created before the Property fields below, because each one passes __INSTANCE. Java
   * runs static initializers in textual order, so moving this line under them would hand them
   * null.
   */
  public final static OnboardData_ __INSTANCE = new OnboardData_();

  /**
   * The second argument is the ordinal, the position in __ALL_PROPERTIES, and the third is the
   * property id in the stored model. For id they are 0 and 7, so the two numbers need not match.
   * The true marks this as the id property, which __ID_PROPERTY repeats.
   */
  public final static Property<OnboardData> id = new Property<>(__INSTANCE, 0, 7, long.class, "id", true, "id");

  public final static Property<OnboardData> runMapTutorial = new Property<>(__INSTANCE, 1, 2, boolean.class, "runMapTutorial");

  public final static Property<OnboardData> isOnboardComplete = new Property<>(__INSTANCE, 2, 5, boolean.class, "isOnboardComplete");

  public final static Property<OnboardData> isPushNotificationDecided = new Property<>(__INSTANCE, 3, 6, boolean.class, "isPushNotificationDecided");

  public final static Property<OnboardData> startDateInMs = new Property<>(__INSTANCE, 4, 11, long.class, "startDateInMs");

  public final static Property<OnboardData> selectedCityId = new Property<>(__INSTANCE, 5, 10, long.class, "selectedCityId", true);

  public final static Property<OnboardData> hasTicket = new Property<>(__INSTANCE, 6, 12, boolean.class, "hasTicket");

  public final static Property<OnboardData> travelWith = new Property<>(__INSTANCE, 7, 13, String.class, "travelWith");

  /**
   * The store holds this value as a String while the entity holds a List, and StringGsonConverter
   * translates between the two forms.
   */
  public final static Property<OnboardData> userInterestPrefs = new Property<>(__INSTANCE, 8, 14, String.class, "userInterestPrefs", false, "userInterestPrefs", StringGsonConverter.class, List.class);

  /**
   * The order must follow each property's position argument, 0 to 8.
   */
  @SuppressWarnings("unchecked")
  public final static Property<OnboardData>[] __ALL_PROPERTIES = new Property[]{
      id,
      runMapTutorial,
      isOnboardComplete,
      isPushNotificationDecided,
      startDateInMs,
      selectedCityId,
      hasTicket,
      travelWith,
      userInterestPrefs
  };

  public final static Property<OnboardData> __ID_PROPERTY = id;

  /**
   * Pairs selectedCityId with City_ and reaches each entity's ToOne through the getter, so the
   * store can follow an OnboardData to its City.
   */
  public final static RelationInfo<OnboardData, City> selectedCity = new RelationInfo<>(__INSTANCE, City_.__INSTANCE,
    selectedCityId, new ToOneGetter<OnboardData>() {
    @Override
    public ToOne<City> getToOne(OnboardData entity) {
      return entity.selectedCity;
    }
  });

  @Override
  public Property<OnboardData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OnboardData> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OnboardData> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OnboardData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<OnboardData> getEntityClass() {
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
   * The store calls this to read an entity's id without reflection, and it simply returns getId(),
   * the value held in the id property.
   */
  @Internal
  static final class OnboardDataIdGetter implements IdGetter<OnboardData> {
    @Override
    public long getId(OnboardData object) {
      return object.getId();
    }
  }
}
