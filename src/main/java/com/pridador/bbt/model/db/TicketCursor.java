/*
 * Writes Ticket rows into an ObjectBox store. put first saves a pending related City through a
 * City cursor, then sends the ticket's values to the native cursor in three collect calls, and
 * finally applies the embedded data list. Property ids come from the static Ticket_ metadata. A
 * property id of 0 in a call makes the native side skip that slot, which is how null values stay
 * unwritten.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.tickets.TicketApiState;
import com.pridador.bbt.tickets.TicketType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * ObjectBox cursor that writes {@link Ticket} entities.
 */
public final class TicketCursor extends Cursor<Ticket> {
    private static final Ticket_.TicketIdGetter idGetter = Ticket_.idGetter;
    /**
     * These are model property ids, not ordinals: myCityIdProp gets 14 from Ticket_.myCityId,
     * while that property's ordinal is 12.
     */
    private static final int ticketIdProp = Ticket_.ticketId.id;
    private static final int bookingReferenceProp = Ticket_.bookingReference.id;
    private static final int leadPassengerProp = Ticket_.leadPassenger.id;
    private static final int qrCodeProp = Ticket_.qrCode.id;
    private static final int validFromProp = Ticket_.validFrom.id;
    private static final int validTillProp = Ticket_.validTill.id;
    private static final int usageInDaysProp = Ticket_.usageInDays.id;
    private static final int usageFromProp = Ticket_.usageFrom.id;
    private static final int usageTillProp = Ticket_.usageTill.id;
    private static final int apiStateProp = Ticket_.apiState.id;
    private static final int ticketTypeProp = Ticket_.ticketType.id;
    private static final int myCityIdProp = Ticket_.myCityId.id;

    /**
     * Created once per cursor and reused by every put to turn the api state and ticket type into
     * the strings stored in their columns.
     */
    private final Ticket.TicketApiStateConverter apiStateConverter = new Ticket.TicketApiStateConverter();
    private final Ticket.TicketTypeConverter ticketTypeConverter = new Ticket.TicketTypeConverter();

    public TicketCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Ticket_.__INSTANCE, boxStore);
    }

    // Lets the entity resolve its relations through the store
    private void attachBoxStore(Ticket entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(Ticket entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Ticket entity) {
        // The related city has to be stored first so that its id can be written
        ToOne<City> relationMyCity = entity.getMyCity();
        // Only a ToOne that reports its target must be put is saved here. Its cursor is closed in
        // finally, so it is released even if that put throws.
        if (relationMyCity != null && relationMyCity.internalRequiresPutTarget()) {
            Cursor<City> cTarget = getRelationTargetCursor(City.class);
            try {
                relationMyCity.internalPutTarget(cTarget);
            } finally {
                cTarget.close();
            }
        }

        final String ticketId = entity.getTicketId();
        // Each nullable value is paired with its property id or with 0. With ticketId null,
        // idTicketId is 0 and the pair (0, null) is skipped, leaving the column absent; the
        // converters likewise run only for non-null enums.
        final int idTicketId = ticketId != null ? ticketIdProp : 0;
        final String bookingReference = entity.getBookingReference();
        final int idBookingReference = bookingReference != null ? bookingReferenceProp : 0;
        final TicketApiState apiState = entity.getApiState();
        final int idApiState = apiState != null ? apiStateProp : 0;
        final TicketType ticketType = entity.getTicketType();
        final int idTicketType = ticketType != null ? ticketTypeProp : 0;

        // Properties are written in chunks: the first call starts the row, the last one completes it and returns the id
        Cursor.collect400000(
                this.cursor, 0L, 1,
                idTicketId, ticketId, idBookingReference, bookingReference, idApiState, idApiState != 0 ? apiStateConverter.convertToDatabaseValue(apiState) : null, idTicketType, idTicketType != 0 ? ticketTypeConverter.convertToDatabaseValue(ticketType) : null
        );

        String leadPassenger = entity.getLeadPassenger();
        final int idLeadPassenger = leadPassenger != null ? leadPassengerProp : 0;
        String qrCode = entity.getQrCode();
        final int idQrCode = qrCode != null ? qrCodeProp : 0;
        Date validFrom = entity.getValidFrom();
        final int idValidFrom = validFrom != null ? validFromProp : 0;
        Date validTill = entity.getValidTill();
        final int idValidTill = validTill != null ? validTillProp : 0;

        // Middle chunk (flag 0): after the string slots, three long slots carry the city target id
        // and both dates as epoch milliseconds, and the first int slot carries usageInDays. A
        // validFrom of new Date(1500) is written as 1500L, while a null validTill sends (0, 0L).
        Cursor.collect313311(
                this.cursor, 0L, 0,
                idLeadPassenger, leadPassenger, idQrCode, qrCode, 0, null, 0, null,
                myCityIdProp, entity.getMyCity().getTargetId(),
                idValidFrom, idValidFrom != 0 ? validFrom.getTime() : 0L,
                idValidTill, idValidTill != 0 ? validTill.getTime() : 0L,
                usageInDaysProp, entity.getUsageInDays(), 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);

        Date usageFrom = entity.getUsageFrom();
        final int idUsageFrom = usageFrom != null ? usageFromProp : 0;
        Date usageTill = entity.getUsageTill();
        final int idUsageTill = usageTill != null ? usageTillProp : 0;
        // Final chunk (flag 2): it passes the entity's current id and fills two of its four long
        // slots with usageFrom and usageTill.
        final long assignedEntityId = Cursor.collect004000(
                this.cursor, entity.getId(), 2,
                idUsageFrom, idUsageFrom != 0 ? usageFrom.getTime() : 0L,
                idUsageTill, idUsageTill != 0 ? usageTill.getTime() : 0L,
                0, 0L, 0, 0L
        );

        // Keeps the Ticket in step with its row, so putting the same object again updates that row
        // instead of inserting another.
        entity.setId(assignedEntityId);

        attachBoxStore(entity);

        // To-many relations are applied once the entity has its id
        checkApplyToManyToDb(entity.getEmbeddedData(), TicketEmbeddedData.class);

        return assignedEntityId;
    }

    @Internal
    static final class TicketCursorFactory implements CursorFactory<Ticket> {
        @Override
        public Cursor<Ticket> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketCursor(tx, cursor, boxStore);
        }
    }
}
