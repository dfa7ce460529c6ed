/*
 * Describes the Booking entity to ObjectBox: entity id 12, its seventeen properties with ordinal,
 * id and type, and dbId as the key. BookingCursor reads column ids from these Property fields, and
 * queries use them as handles. The EntityInfo methods hand the same constants, the cursor factory
 * and BookingIdGetter to the store.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Booking". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Booking_ implements EntityInfo<Booking> {

    /**
     * These literals are repeated in getEntityName, getDbName and getEntityId and must stay equal.
     */
    public static final String __DB_NAME = "Booking";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "Booking";

    public static final Class<Booking> __ENTITY_CLASS = Booking.class;

    public static final CursorFactory<Booking> __CURSOR_FACTORY = new BookingCursor.BookingCursorFactory();


    @Internal
    static final BookingIdGetter idGetter = new BookingIdGetter();

    /**
     * Must precede the Property fields because static fields initialise in source order and each
     * Property takes this instance.
     */
    public final static Booking_ __INSTANCE = new Booking_();

    /**
     * dbId has ordinal 0 and property id 1 and is the key; the id property below is a String
     * field, not the key.
     */
    public final static Property<Booking> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public final static Property<Booking> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    /**
     * Property ids are not sequential (uuid is 23 while productId is 19), so BookingCursor takes
     * each column from the id field rather than from the ordinal.
     */
    public final static Property<Booking> uuid = new Property<>(__INSTANCE, 2, 23, String.class, "uuid");

    public final static Property<Booking> productId = new Property<>(__INSTANCE, 3, 19, String.class, "productId");

    public final static Property<Booking> title = new Property<>(__INSTANCE, 4, 3, String.class, "title");

    public final static Property<Booking> location = new Property<>(__INSTANCE, 5, 13, String.class, "location");

    public final static Property<Booking> supplierReference = new Property<>(__INSTANCE, 6, 4, String.class, "supplierReference");

    public final static Property<Booking> verification = new Property<>(__INSTANCE, 7, 24, String.class, "verification");

    public final static Property<Booking> rebookingUuid = new Property<>(__INSTANCE, 8, 25, String.class, "rebookingUuid");

    public final static Property<Booking> status = new Property<>(__INSTANCE, 9, 12, String.class, "status");

    public final static Property<Booking> hasNoActionNeeded = new Property<>(__INSTANCE, 10, 17, boolean.class, "hasNoActionNeeded");

    public final static Property<Booking> coverImageUrl = new Property<>(__INSTANCE, 11, 9, String.class, "coverImageUrl");

    public final static Property<Booking> hasUpgrade = new Property<>(__INSTANCE, 12, 18, boolean.class, "hasUpgrade");

    /**
     * utcDate and expiryDate use boxed Long so that they can be absent; BookingCursor skips their
     * slots when they are null.
     */
    public final static Property<Booking> utcDate = new Property<>(__INSTANCE, 13, 14, Long.class, "utcDate");

    public final static Property<Booking> timeFrom = new Property<>(__INSTANCE, 14, 15, String.class, "timeFrom");

    public final static Property<Booking> token = new Property<>(__INSTANCE, 15, 21, String.class, "token");

    public final static Property<Booking> expiryDate = new Property<>(__INSTANCE, 16, 22, Long.class, "expiryDate");

    /**
     * Each property's array index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Booking>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            id,
            uuid,
            productId,
            title,
            location,
            supplierReference,
            verification,
            rebookingUuid,
            status,
            hasNoActionNeeded,
            coverImageUrl,
            hasUpgrade,
            utcDate,
            timeFrom,
            token,
            expiryDate
    };

    public final static io.objectbox.Property<Booking> __ID_PROPERTY = dbId;

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<Booking>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Booking> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "Booking";
    }

    @Override
    public Class<Booking> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Booking";
    }

    @Override
    public CursorFactory<Booking> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID.
        return 12;
    }

    @Override
    public IdGetter<Booking> getIdGetter() {
        return idGetter;
    }

    /**
     * Reads the key through getDbId, the value BookingCursor.put passes as key and then replaces
     * with setDbId.
     */
    @Internal
    static final class BookingIdGetter implements IdGetter<Booking> {
        @Override
        public long getId(Booking object) {
            return object.getDbId();
        }
    }

}
