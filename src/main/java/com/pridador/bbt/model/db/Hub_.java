/*
 * Describes the Hub entity to ObjectBox: its twelve stored properties, the city and myStops
 * relations, and the constants its getters return. The static fields are built in declaration
 * order, so __INSTANCE exists before every Property and RelationInfo that refers to it. myStops
 * also reaches into Stop_, whose hub relation refers back to Hub_.__INSTANCE.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "Hub". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Hub_ implements EntityInfo<Hub> {

    public static final String __DB_NAME = "Hub";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "Hub";

    public static final Class<Hub> __ENTITY_CLASS = Hub.class;

    /**
     * Supplies the cursors that getCursorFactory hands to ObjectBox for reading and writing Hub
     * rows.
     */
    public static final CursorFactory<Hub> __CURSOR_FACTORY = new HubCursor.HubCursorFactory();

    @Internal
    static final HubIdGetter __ID_GETTER = new HubIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields; if it were moved below them, they
     * would be built with a null entity.
     */
    public final static Hub_ __INSTANCE = new Hub_();

    /**
     * The second number is the position in __ALL_PROPERTIES and the third is the property id. true
     * marks dbId as the id, and the last string is its name in the store.
     */
    public final static Property<Hub> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public final static Property<Hub> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");

    public final static Property<Hub> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<Hub> address = new Property<>(__INSTANCE, 3, 4, String.class, "address");

    public final static Property<Hub> changeFor = new Property<>(__INSTANCE, 4, 5, String.class, "changeFor");

    public final static Property<Hub> lat = new Property<>(__INSTANCE, 5, 6, double.class, "lat");

    /**
     * lon sits at position 6 but has property id 11, so ids do not follow positions;
     * internalImageUrl has id 14 and cityId has id 10.
     */
    public final static Property<Hub> lon = new Property<>(__INSTANCE, 6, 11, double.class, "lon");

    public final static Property<Hub> description = new Property<>(__INSTANCE, 7, 7, String.class, "description");

    public final static Property<Hub> closed = new Property<>(__INSTANCE, 8, 8, boolean.class, "closed");

    public final static Property<Hub> routeId = new Property<>(__INSTANCE, 9, 9, int.class, "routeId");

    public final static Property<Hub> internalImageUrl = new Property<>(__INSTANCE, 10, 14, String.class, "internalImageUrl");

    /**
     * The column behind the city relation, holding the linked City's id.
     */
    public final static Property<Hub> cityId = new Property<>(__INSTANCE, 11, 10, long.class, "cityId", true);

    /**
     * Listed in position order 0 to 11, matching each Property's second argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Hub>[] __ALL_PROPERTIES = new Property[]{
        dbId,
        id,
        name,
        address,
        changeFor,
        lat,
        lon,
        description,
        closed,
        routeId,
        internalImageUrl,
        cityId
    };

    public final static Property<Hub> __ID_PROPERTY = dbId;

    /**
     * Ties Hub.city to City through cityId; the getter hands ObjectBox the hub's ToOne.
     */
    public final static RelationInfo<Hub, City> city = new RelationInfo<>(__INSTANCE, City_.__INSTANCE, cityId,
        new ToOneGetter<Hub>() {
            @Override
            public ToOne<City> getToOne(Hub entity) {
                return entity.city;
            }
        });

    /**
     * Backed by Stop_.hubId: a Stop belongs to the Hub whose id it holds.
     */
    public final static RelationInfo<Hub, Stop> myStops = new RelationInfo<>(__INSTANCE, Stop_.__INSTANCE,
        new ToManyGetter<Hub>() {
            @Override
            public List<Stop> getToMany(Hub entity) {
                return entity.myStops;
            }
        }, Stop_.hubId, new ToOneGetter<Stop>() {
            @Override
            public ToOne<Hub> getToOne(Stop entity) {
                return entity.hub;
            }
        });

    /**
     * Returns the same shared array on every call, so a change to it would be seen by all callers.
     */
    @Override
    public Property<Hub>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Hub> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Hub> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Hub> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Hub> getEntityClass() {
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
    static final class HubIdGetter implements IdGetter<Hub> {
        @Override
        public long getId(Hub object) {
            // Uses dbId, which is 0 for a hub not yet put, such as one made by the copy
            // constructor.
            return object.getDbId();
        }
    }
}
