/*
 * Describes the Attraction entity to ObjectBox: its names, entity id 5, each property's ordinal,
 * id, type and optional list converter, the dbId key, and its two to-one relations.
 * AttractionCursor reads column ids from the static fields, and query code uses them as Property
 * handles. The EntityInfo methods return the same constants to the store at runtime, and
 * getIdGetter lets the store read an object's key through dbId.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.IntGsonConverter;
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

/**
 * Properties for entity "Attraction". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Attraction_ implements EntityInfo<Attraction> {

    /**
     * The literal names and entity id here are repeated in getEntityName, getDbName and
     * getEntityId below and must change together.
     */
    public static final String __DB_NAME = "Attraction";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Attraction";

    public static final Class<Attraction> __ENTITY_CLASS = Attraction.class;

    /**
     * AttractionCursorFactory has no fields, so one shared factory serves every transaction.
     */
    public static final CursorFactory<Attraction> __CURSOR_FACTORY = new AttractionCursor.AttractionCursorFactory();


    @Internal
    static final AttractionIdGetter idGetter = new AttractionIdGetter();

    /**
     * Declared ahead of the Property fields because static fields initialise in source order; this
     * way each Property below receives this instance rather than null.
     */
    public final static Attraction_ __INSTANCE = new Attraction_();

    /**
     * Property arguments are ordinal, then property id, then type and name; dbId is the key
     * returned by getIdProperty and by AttractionIdGetter.
     */
    public final static Property<Attraction> dbId = new Property<>(__INSTANCE, 0, 2, long.class, "dbId", true, "dbId");

    /**
     * Ordinals run from 0 to 25 in the order of __ALL_PROPERTIES, while ids are out of order
     * (categories is 23). Code that addresses columns should use the id field, as AttractionCursor
     * does.
     */
    public final static Property<Attraction> id = new Property<>(__INSTANCE, 1, 1, long.class, "id");

    /**
     * List fields are declared as String, with a converter class and List as the entity-side type,
     * matching the string slots AttractionCursor fills after conversion.
     */
    public final static Property<Attraction> proximateHubs = new Property<>(__INSTANCE, 2, 3, String.class, "proximateHubs", false, "proximateHubs", IntGsonConverter.class, List.class);

    public final static Property<Attraction> price = new Property<>(__INSTANCE, 3, 4, String.class, "price", false, "price", StringGsonConverter.class, List.class);

    public final static Property<Attraction> categories = new Property<>(__INSTANCE, 4, 23, String.class, "categories", false, "categories", StringGsonConverter.class, List.class);

    public final static Property<Attraction> facts = new Property<>(__INSTANCE, 5, 5, String.class, "facts", false, "facts", StringGsonConverter.class, List.class);

    public final static Property<Attraction> lookouts = new Property<>(__INSTANCE, 6, 6, String.class, "lookouts", false, "lookouts", StringGsonConverter.class, List.class);

    public final static Property<Attraction> tags = new Property<>(__INSTANCE, 7, 7, String.class, "tags", false, "tags", StringGsonConverter.class, List.class);

    public final static Property<Attraction> name = new Property<>(__INSTANCE, 8, 8, String.class, "name");

    public final static Property<Attraction> openingTimes = new Property<>(__INSTANCE, 9, 9, String.class, "openingTimes");

    public final static Property<Attraction> overview = new Property<>(__INSTANCE, 10, 10, String.class, "overview");

    public final static Property<Attraction> closureDates = new Property<>(__INSTANCE, 11, 11, String.class, "closureDates");

    public final static Property<Attraction> offer = new Property<>(__INSTANCE, 12, 12, String.class, "offer");

    public final static Property<Attraction> notes = new Property<>(__INSTANCE, 13, 13, String.class, "notes");

    public final static Property<Attraction> imageUrl = new Property<>(__INSTANCE, 14, 14, String.class, "imageUrl");

    public final static Property<Attraction> tourId = new Property<>(__INSTANCE, 15, 15, long.class, "tourId");

    /**
     * lat and lon are doubles; AttractionCursor sends them in the double slots of its last two
     * collect calls.
     */
    public final static Property<Attraction> lat = new Property<>(__INSTANCE, 16, 25, double.class, "lat");

    public final static Property<Attraction> lon = new Property<>(__INSTANCE, 17, 27, double.class, "lon");

    public final static Property<Attraction> inclusion = new Property<>(__INSTANCE, 18, 18, boolean.class, "inclusion");

    public final static Property<Attraction> url = new Property<>(__INSTANCE, 19, 19, String.class, "url");

    public final static Property<Attraction> isFavourite = new Property<>(__INSTANCE, 20, 24, boolean.class, "isFavourite");

    public final static Property<Attraction> isPinned = new Property<>(__INSTANCE, 21, 31, boolean.class, "isPinned");

    public final static Property<Attraction> promotionalMessage = new Property<>(__INSTANCE, 22, 28, String.class, "promotionalMessage");

    public final static Property<Attraction> isBuyNow = new Property<>(__INSTANCE, 23, 29, boolean.class, "isBuyNow");

    /**
     * The long target-ID properties behind the attractionContactDetails and city relations; their
     * values come from the ToOne objects during put.
     */
    public final static Property<Attraction> attractionContactDetailsId = new Property<>(__INSTANCE, 24, 26, long.class, "attractionContactDetailsId", true);

    public final static Property<Attraction> cityId = new Property<>(__INSTANCE, 25, 22, long.class, "cityId", true);

    /**
     * Each property's array index equals its ordinal; keep the two in step when adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Attraction>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            id,
            proximateHubs,
            price,
            categories,
            facts,
            lookouts,
            tags,
            name,
            openingTimes,
            overview,
            closureDates,
            offer,
            notes,
            imageUrl,
            tourId,
            lat,
            lon,
            inclusion,
            url,
            isFavourite,
            isPinned,
            promotionalMessage,
            isBuyNow,
            attractionContactDetailsId,
            cityId
    };

    /**
     * Makes dbId the key, which is distinct from the id property above.
     */
    public final static io.objectbox.Property<Attraction> __ID_PROPERTY = dbId;

    /**
     * Joins the attractionContactDetails ToOne field to the ContactDetails entity through the
     * attractionContactDetailsId column; the getter hands relation code the ToOne held by a given
     * Attraction.
     */
    public final static RelationInfo<Attraction, ContactDetails> attractionContactDetails = new RelationInfo<>(__INSTANCE, ContactDetails_.__INSTANCE,
            attractionContactDetailsId,
            new ToOneGetter<Attraction>() {
                @Override
                public ToOne<ContactDetails> getToOne(Attraction object) {
                    return object.attractionContactDetails;
                }
            });

    /**
     * Same link for city, backed by the cityId column.
     */
    public final static RelationInfo<Attraction, City> city = new RelationInfo<>(__INSTANCE, City_.__INSTANCE,
            cityId,
            new ToOneGetter<Attraction>() {
                @Override
                public ToOne<City> getToOne(Attraction object) {
                    return object.city;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<Attraction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Attraction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "Attraction";
    }

    @Override
    public Class<Attraction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Attraction";
    }

    @Override
    public CursorFactory<Attraction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 5;
    }

    @Override
    public IdGetter<Attraction> getIdGetter() {
        return idGetter;
    }

    /**
     * Reads the key through getDbId, the same value AttractionCursor.put passes as key and then
     * replaces with setDbId.
     */
    @Internal
    static final class AttractionIdGetter implements IdGetter<Attraction> {
        @Override
        public long getId(Attraction object) {
            return object.getDbId();
        }
    }

}
