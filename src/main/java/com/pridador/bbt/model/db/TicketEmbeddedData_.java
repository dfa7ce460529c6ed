/*
 * Static model metadata that ObjectBox reads to map TicketEmbeddedData to its stored table: names,
 * the model entity id, one Property per column, the id getter and the factory that creates
 * TicketEmbeddedDataCursor. Cursors and queries refer to columns through these Property constants.
 * Their id field is the value TicketEmbeddedDataCursor passes in its collect calls.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.IntGsonConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox entity info (properties, id getter and cursor factory) for {@link TicketEmbeddedData}.
 */
public final class TicketEmbeddedData_ implements EntityInfo<TicketEmbeddedData> {
    public static final String __DB_NAME = "TicketEmbeddedData";
    /**
     * Identifies this entity in the store's model, separately from its names.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "TicketEmbeddedData";

    public final static Class<TicketEmbeddedData> __ENTITY_CLASS = TicketEmbeddedData.class;

    public static final CursorFactory<TicketEmbeddedData> __CURSOR_FACTORY = new TicketEmbeddedDataCursor.TicketEmbeddedDataCursorFactory();

    @Internal
    static final TicketEmbeddedDataIdGetter idGetter = new TicketEmbeddedDataIdGetter();

    // Must be initialized before the properties, which reference it
    public final static TicketEmbeddedData_ __INSTANCE = new TicketEmbeddedData_();

    /**
     * Arguments are the owning entity info, the ordinal, the model property id, the Java value
     * type and the name. id is the property that __ID_PROPERTY and getIdProperty return.
     */
    public static final Property<TicketEmbeddedData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<TicketEmbeddedData> embeddedId = new Property<>(__INSTANCE, 1, 2, long.class, "embeddedId");

    public static final Property<TicketEmbeddedData> attractionName = new Property<>(__INSTANCE, 2, 3, String.class, "attractionName");

    /**
     * Typed String because PassengerTypeConverter turns the List into a string column. The last
     * two arguments name the converter and the type the entity holds.
     */
    public static final Property<TicketEmbeddedData> passengers = new Property<>(__INSTANCE, 3, 4, String.class, "passengers", false, "passengers", TicketEmbeddedData.PassengerTypeConverter.class, List.class);

    public static final Property<TicketEmbeddedData> quantity = new Property<>(__INSTANCE, 4, 5, String.class, "quantity", false, "quantity", IntGsonConverter.class, List.class);

    public static final Property<TicketEmbeddedData> isInclusion = new Property<>(__INSTANCE, 5, 6, boolean.class, "isInclusion");

    /**
     * Ordered by ordinal, so each property's index here equals its second constructor argument,
     * from id at 0 to isInclusion at 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TicketEmbeddedData>[] __ALL_PROPERTIES = new Property[]{
        id,
        embeddedId,
        attractionName,
        passengers,
        quantity,
        isInclusion,
    };

    public static final Property<TicketEmbeddedData> __ID_PROPERTY = id;

    @Override
    public Property<TicketEmbeddedData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TicketEmbeddedData> getIdProperty() {

        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {

        return __DB_NAME;
    }

    @Override
    public Class<TicketEmbeddedData> getEntityClass() {

        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {

        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<TicketEmbeddedData> getCursorFactory() {

        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TicketEmbeddedData> getIdGetter() {

        return idGetter;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class TicketEmbeddedDataIdGetter implements IdGetter<TicketEmbeddedData> {
        @Override
        public long getId(TicketEmbeddedData object) {
            return object.getId();
        }
    }
}
