/*
 * Describes the City entity to ObjectBox: its names, entity id 1, fifteen properties, the long id
 * key and the factory for CityCursor. CityCursor reads each Property's id to tag the values it
 * writes, so changing an id here changes which stored property a field maps to. Three RelationInfo
 * entries link a City to its Attraction, Hub and Route lists. Each link runs back through that
 * entity's cityId property and its city to-one, and these are the lists CityCursor passes on after
 * a put.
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
 * Properties for entity "City". Can be used for QueryBuilder and for referencing DB names.
 */
public final class City_ implements EntityInfo<City> {

    public final static String __DB_NAME = "City";
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "City";
    public final static Class<City> __ENTITY_CLASS = City.class;
    public final static CursorFactory<City> __CURSOR_FACTORY = new CityCursor.Factory2();
    @Internal
    final static IdReader idGetter = new IdReader();
    /**
     * Must be initialised before the Property fields below, since each takes it as its owner
     * during static initialisation.
     */
    public final static City_ __INSTANCE = new City_();
    /**
     * Position 0 and property id 1, flagged as the id property.
     */
    public final static Property<City> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<City> cityId = new Property<>(__INSTANCE, 1, 2, String.class, "cityId");
    public final static Property<City> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public final static Property<City> latitude = new Property<>(__INSTANCE, 3, 4, double.class, "latitude");
    public final static Property<City> longitude = new Property<>(__INSTANCE, 4, 5, double.class, "longitude");
    public final static Property<City> buyUrl = new Property<>(__INSTANCE, 5, 6, String.class, "buyUrl");
    public final static Property<City> published = new Property<>(__INSTANCE, 6, 7, boolean.class, "published");
    public final static Property<City> timeOffset = new Property<>(__INSTANCE, 7, 8, int.class, "timeOffset");
    public final static Property<City> headerImageUrl = new Property<>(__INSTANCE, 8, 9, String.class, "headerImageUrl");
    public final static Property<City> heroImageUrl = new Property<>(__INSTANCE, 9, 10, String.class, "heroImageUrl");
    public final static Property<City> isLiveGuideEnabled = new Property<>(__INSTANCE, 10, 11, boolean.class, "isLiveGuideEnabled");
    /**
     * From here on, property ids no longer follow positions: isFreshChatEnabled is id 13,
     * isSatisfiChatEnabled 16, isTicketingEnabled 14 and isArrivalTimeEnabled 15. Values are
     * tagged by these ids, not by order.
     */
    public final static Property<City> isFreshChatEnabled = new Property<>(__INSTANCE, 11, 13, boolean.class, "isFreshChatEnabled");
    public final static Property<City> isSatisfiChatEnabled = new Property<>(__INSTANCE, 12, 16, boolean.class, "isSatisfiChatEnabled");
    public final static Property<City> isTicketingEnabled = new Property<>(__INSTANCE, 13, 14, boolean.class, "isTicketingEnabled");
    public final static Property<City> isArrivalTimeEnabled = new Property<>(__INSTANCE, 14, 15, boolean.class, "isArrivalTimeEnabled");


    /**
     * Kept in position order 0 to 14, matching each Property's second constructor argument.
     */
    public final static Property<City>[] __ALL_PROPERTIES = new Property[]{
        id,
        cityId,
        name,
        latitude,
        longitude,
        buyUrl,
        published,
        timeOffset,
        headerImageUrl,
        heroImageUrl,
        isLiveGuideEnabled,
        isFreshChatEnabled,
        isSatisfiChatEnabled,
        isTicketingEnabled,
        isArrivalTimeEnabled
    };
    public final static Property<City> __ID_PROPERTY = id;

    @Override
    public Property<City>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<City> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<City> getCursorFactory() {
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
    public Class<City> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<City> getIdGetter() {
        return idGetter;
    }

    @Internal
    final static class IdReader implements IdGetter<City> {
        @Override
        public long getId(City object) {
            // Returns the long id, not the string cityId, as the store key.
            return object.getId();
        }

    }


    /**
     * Joins City to Attraction through Attraction_.cityId; the first getter reads the City's
     * attraction list, and the second reads an Attraction's city to-one.
     */
    public static final RelationInfo<City, Attraction> cityAttractions = new RelationInfo<>(__INSTANCE, Attraction_.__INSTANCE, new ToManyGetter<City>() {
        @Override
        public List<Attraction> getToMany(City entity) {
            return entity.cityAttractions;
        }
    }, Attraction_.cityId, new ToOneGetter<Attraction>() {
        @Override
        public ToOne<City> getToOne(Attraction entity) {
            return entity.city;
        }
    });

    /**
     * Same pattern for hubs, joined through Hub_.cityId and each Hub's city to-one.
     */
    public static final RelationInfo<City, Hub> cityHubs = new RelationInfo<>(__INSTANCE, Hub_.__INSTANCE, new ToManyGetter<City>() {
        @Override
        public List<Hub> getToMany(City entity) {
            return entity.cityHubs;
        }
    }, Hub_.cityId, new ToOneGetter<Hub>() {
        @Override
        public ToOne<City> getToOne(Hub entity) {
            return entity.city;
        }
    });

    /**
     * Same pattern for routes, joined through Route_.cityId and each Route's city to-one.
     */
    public static final RelationInfo<City, Route> cityRoutes = new RelationInfo<>(__INSTANCE, Route_.__INSTANCE, new ToManyGetter<City>() {
        @Override
        public List<Route> getToMany(City entity) {
            return entity.cityRoutes;
        }
    }, Route_.cityId, new ToOneGetter<Route>() {
        @Override
        public ToOne<City> getToOne(Route entity) {
            return entity.city;
        }
    });

}
