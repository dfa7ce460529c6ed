/*
 * Describes the CityData entity to ObjectBox: its names, entity id 15, class, property list, key
 * property and the factory that builds CityDataCursor. Each Property records its position,
 * property id, Java type and name, and CityDataCursor reads those ids to tag the values it writes.
 * The key is dbId, flagged as the id property, and IdReader reads it from an entity.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CityData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CityData_ implements EntityInfo<CityData> {

    public final static String __DB_NAME = "CityData";
    public final static int __ENTITY_ID = 15;
    public final static String __ENTITY_NAME = "CityData";
    public final static Class<CityData> __ENTITY_CLASS = CityData.class;
    public final static CursorFactory<CityData> __CURSOR_FACTORY = new CityDataCursor.Factory2();
    @Internal
    final static IdReader idGetter = new IdReader();
    /**
     * Must be initialised before the Property fields below, since each takes it as its owner
     * during static initialisation.
     */
    public final static CityData_ __INSTANCE = new CityData_();
    /**
     * Arguments are owner, position in __ALL_PROPERTIES, property id, type, name, id flag and
     * database name; here these are position 0 and property id 1.
     */
    public final static Property<CityData> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");
    public final static Property<CityData> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<CityData> heroImageUrl = new Property<>(__INSTANCE, 2, 3, String.class, "heroImageUrl");
    /**
     * Sits at position 3 but has property id 7 and is stored as a String; PromotionConverter maps
     * it to and from the Promotion type.
     */
    public final static Property<CityData> promotion = new Property<>(__INSTANCE, 3, 7, String.class, "promotion", false, "promotion", PromotionConverter.class, Promotion.class);


    /**
     * Kept in position order, so each property's index here equals its second constructor
     * argument, 0 to 3.
     */
    public final static Property<CityData>[] __ALL_PROPERTIES = new Property[]{
        dbId,
        id,
        heroImageUrl,
        promotion
    };
    public final static Property<CityData> __ID_PROPERTY = dbId;

    @Override
    public Property<CityData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CityData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CityData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CityData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<CityData> getIdGetter() {
        return idGetter;
    }

    @Internal
    static final class IdReader implements IdGetter<CityData> {
        @Override
        public long getId(CityData object) {
            // Returns dbId rather than the string id, so the store's key is the numeric database
            // id.
            return object.getDbId();
        }

    }


}
