/*
 * Writes TicketEmbeddedData rows, the targets of Ticket's to-many embedded data relation, in one
 * native collect call that both starts and completes the row (flag 3). Strings and converted lists
 * fill the string slots, and embeddedId and isInclusion fill long slots.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.IntGsonConverter;
import com.pridador.bbt.tickets.PassengerType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor that writes {@link TicketEmbeddedData} entities.
 */
public final class TicketEmbeddedDataCursor extends Cursor<TicketEmbeddedData> {
    private static final TicketEmbeddedData_.TicketEmbeddedDataIdGetter idGetter = TicketEmbeddedData_.idGetter;
    private static final int embeddedIdProp = TicketEmbeddedData_.embeddedId.id;
    private static final int attractionNameProp = TicketEmbeddedData_.attractionName.id;
    private static final int passengersProp = TicketEmbeddedData_.passengers.id;
    private static final int quantityProp = TicketEmbeddedData_.quantity.id;
    private static final int isInclusionProp = TicketEmbeddedData_.isInclusion.id;

    /**
     * The passenger list and the quantity list are each stored as a single string column; these
     * converters produce that text.
     */
    private final TicketEmbeddedData.PassengerTypeConverter passengerTypeConverter = new TicketEmbeddedData.PassengerTypeConverter();
    private final IntGsonConverter intGsonConverter = new IntGsonConverter();

    public TicketEmbeddedDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketEmbeddedData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TicketEmbeddedData entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TicketEmbeddedData entity) {
        final String attractionName = entity.getAttractionName();
        final int idAttractionName = attractionName != null ? attractionNameProp : 0;
        List<PassengerType> passengers = entity.getPassengers();
        // A null list gets id 0, so (0, null) is sent and its converter is never called; an empty
        // list is still converted and written.
        final int idPassengers = passengers != null ? passengersProp : 0;
        List<Integer> quantity = entity.getQuantity();
        final int idQuantity = quantity != null ? quantityProp : 0;
        // The boolean travels in a long slot: true becomes 1L and false becomes 0L. embeddedId, a
        // primitive, is always written.
        long _isInclusion = entity.isInclusion() ? 1L : 0L;

        // All properties fit into one call, which both starts and completes the row
        long batchCursor = Cursor.collect313311(
                this.cursor, entity.getId(), 3,
                idAttractionName, attractionName,
                idPassengers, idPassengers != 0 ? passengerTypeConverter.convertToDatabaseValue(passengers) : null,
                idQuantity, idQuantity != 0 ? intGsonConverter.convertToDatabaseValue(quantity) : null,
                0, null,
                embeddedIdProp, entity.getEmbeddedId(), isInclusionProp, _isInclusion, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);

        // Written back so a later put of the same object updates this row rather than adding one.
        entity.setId(batchCursor);
        return batchCursor;
    }

    @Internal
    static final class TicketEmbeddedDataCursorFactory implements CursorFactory<TicketEmbeddedData> {
        @Override
        public Cursor<TicketEmbeddedData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketEmbeddedDataCursor(tx, cursor, boxStore);
        }
    }
}
