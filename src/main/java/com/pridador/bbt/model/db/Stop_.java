/*
 * Describes the Stop entity to ObjectBox: ten stored properties, the hub relation and the
 * constants its getters return. Stop_ and Hub_ refer to each other's __INSTANCE, so each must
 * declare __INSTANCE before its relation fields for the other to find it already built.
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

/**
 * Properties for entity "Stop". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Stop_ implements EntityInfo<Stop> {

    /**
     * The name ObjectBox stores the entity under; getDbName returns it.
     */
    public static final String __DB_NAME = "Stop";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "Stop";

    public static final Class<Stop> __ENTITY_CLASS = Stop.class;

    /**
     * The CursorFactory that getCursorFactory hands to ObjectBox.
     */
    public static final CursorFactory<Stop> __CURSOR_FACTORY = new StopCursor.Factory2();

    @Internal
    static final StopIdGetter __ID_GETTER = new StopIdGetter();

    /**
     * Created before the Property fields, which all pass it as their entity.
     */
    public final static Stop_ __INSTANCE = new Stop_();

    public final static Property<Stop> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public final static Property<Stop> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");

    public final static Property<Stop> number = new Property<>(__INSTANCE, 2, 3, int.class, "number");

    public final static Property<Stop> frequency = new Property<>(__INSTANCE, 3, 4, String.class, "frequency");

    public final static Property<Stop> routeId = new Property<>(__INSTANCE, 4, 5, int.class, "routeId");

    public final static Property<Stop> order = new Property<>(__INSTANCE, 5, 6, int.class, "order");

    public final static Property<Stop> firstBusTime = new Property<>(__INSTANCE, 6, 7, String.class, "firstBusTime");

    public final static Property<Stop> lastBusTime = new Property<>(__INSTANCE, 7, 8, String.class, "lastBusTime");

    /**
     * currentlyClosed has property id 10 but position 8, while hubId has id 9 at position 9, so
     * ids and positions differ here.
     */
    public final static Property<Stop> currentlyClosed = new Property<>(__INSTANCE, 8, 10, boolean.class, "currentlyClosed");

    /**
     * Holds the dbId of the Hub a stop belongs to; both Stop.hub and the Hub.myStops backlink read
     * it.
     */
    public final static Property<Stop> hubId = new Property<>(__INSTANCE, 9, 9, long.class, "hubId", true);

    /**
     * Order matches the positions 0 to 9 given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Stop>[] __ALL_PROPERTIES = new Property[]{
        dbId,
        id,
        number,
        frequency,
        routeId,
        order,
        firstBusTime,
        lastBusTime,
        currentlyClosed,
        hubId
    };

    public final static Property<Stop> __ID_PROPERTY = dbId;

    /**
     * Maps Stop.hub to Hub through hubId, the same column that Hub_.myStops reads back.
     */
    public final static RelationInfo<Stop, Hub> hub = new RelationInfo<>(__INSTANCE, Hub_.__INSTANCE, hubId,
        new ToOneGetter<Stop>() {
            @Override
            public ToOne<Hub> getToOne(Stop entity) {
                return entity.hub;
            }
        });

    /**
     * Hands out the one shared array, not a copy.
     */
    @Override
    public Property<Stop>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Stop> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Stop> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Stop> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Stop> getEntityClass() {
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

    @Internal
    static final class StopIdGetter implements IdGetter<Stop> {
        @Override
        public long getId(Stop object) {
            // Returns dbId, which stays 0 until the stop is put.
            return object.getDbId();
        }
    }
}
