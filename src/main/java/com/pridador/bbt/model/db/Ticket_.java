/*
 * Static model metadata for Ticket: table and entity names, the model entity id, one Property per
 * column, and two relations. One is a to-one link to City kept in myCityId; the other is a to-many
 * list of TicketEmbeddedData. TicketCursor reads its property ids and id getter from here, and the
 * store obtains that cursor through __CURSOR_FACTORY. Static fields initialise top to bottom, so
 * each constant may only use those declared above it.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.tickets.TicketApiState;
import com.pridador.bbt.tickets.TicketType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox entity info (properties, relations, id getter and cursor factory) for {@link Ticket}.
 */
public final class Ticket_ implements EntityInfo<Ticket> {
    public static final String __DB_NAME = "Ticket";
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Ticket";

    public final static Class<Ticket> __ENTITY_CLASS = Ticket.class;

    public static final CursorFactory<Ticket> __CURSOR_FACTORY = new TicketCursor.TicketCursorFactory();

    @Internal
    static final TicketIdGetter idGetter = new TicketIdGetter();

    // Must be initialized before the properties, which reference it
    public final static Ticket_ __INSTANCE = new Ticket_();

    public static final Property<Ticket> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Ticket> ticketId = new Property<>(__INSTANCE, 1, 2, String.class, "ticketId");

    public static final Property<Ticket> bookingReference = new Property<>(__INSTANCE, 2, 3, String.class, "bookingReference");

    /**
     * apiState and ticketType are enums kept in String columns through the nested converters, the
     * same converter classes TicketCursor instantiates.
     */
    public static final Property<Ticket> apiState = new Property<>(__INSTANCE, 3, 4, String.class, "apiState", false, "apiState", Ticket.TicketApiStateConverter.class, TicketApiState.class);

    public static final Property<Ticket> ticketType = new Property<>(__INSTANCE, 4, 5, String.class, "ticketType", false, "ticketType", Ticket.TicketTypeConverter.class, TicketType.class);

    public static final Property<Ticket> leadPassenger = new Property<>(__INSTANCE, 5, 6, String.class, "leadPassenger");

    public static final Property<Ticket> qrCode = new Property<>(__INSTANCE, 6, 7, String.class, "qrCode");

    /**
     * Date columns; TicketCursor writes these and the usage dates as epoch milliseconds.
     */
    public static final Property<Ticket> validFrom = new Property<>(__INSTANCE, 7, 8, Date.class, "validFrom");

    public static final Property<Ticket> validTill = new Property<>(__INSTANCE, 8, 9, Date.class, "validTill");

    public static final Property<Ticket> usageInDays = new Property<>(__INSTANCE, 9, 10, int.class, "usageInDays");

    public static final Property<Ticket> usageFrom = new Property<>(__INSTANCE, 10, 11, Date.class, "usageFrom");

    public static final Property<Ticket> usageTill = new Property<>(__INSTANCE, 11, 12, Date.class, "usageTill");

    /**
     * Holds the City target id of the myCity relation. Its model property id 14 skips 13, so
     * property ids need not follow ordinals.
     */
    public static final Property<Ticket> myCityId = new Property<>(__INSTANCE, 12, 14, long.class, "myCityId", true);

    @SuppressWarnings("unchecked")
    public static final Property<Ticket>[] __ALL_PROPERTIES = new Property[]{
        id,
        ticketId,
        bookingReference,
        apiState,
        ticketType,
        leadPassenger,
        qrCode,
        validFrom,
        validTill,
        usageInDays,
        usageFrom,
        usageTill,
        myCityId,
    };

    public static final Property<Ticket> __ID_PROPERTY = id;

    /**
     * Ties myCityId to City_ and reads the ToOne from the entity; both myCityId and __INSTANCE are
     * already set because they are declared earlier.
     */
    public static final RelationInfo<Ticket, City> myCity = new RelationInfo<>(__INSTANCE, City_.__INSTANCE, myCityId, new ToOneGetter<Ticket>() {
        @Override
        public ToOne<City> getToOne(Ticket entity) {
            return entity.getMyCity();
        }
    });

    /**
     * To-many relation read through getEmbeddedData; unlike myCity, it names no column of Ticket.
     */
    public static final RelationInfo<Ticket, TicketEmbeddedData> embeddedData = new RelationInfo<>(__INSTANCE, TicketEmbeddedData_.__INSTANCE,
            new ToManyGetter<Ticket>() {
                @Override
                public List<TicketEmbeddedData> getToMany(Ticket entity) {
                    return entity.getEmbeddedData();
                }
            }, 1);

    @Override
    public Property<Ticket>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Ticket> getIdProperty() {

        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {

        return __DB_NAME;
    }

    @Override
    public Class<Ticket> getEntityClass() {

        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {

        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<Ticket> getCursorFactory() {

        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Ticket> getIdGetter() {

        return idGetter;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class TicketIdGetter implements IdGetter<Ticket> {
        @Override
        public long getId(Ticket object) {
            return object.getId();
        }
    }
}
