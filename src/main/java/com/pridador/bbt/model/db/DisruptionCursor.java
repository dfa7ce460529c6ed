/*
 * Writes Disruption entities to ObjectBox in two collect calls. The first opens the write with the
 * three strings plus the numeric and flag fields. The second adds the two dates as milliseconds
 * and completes the put under the entity's dbId. Property ids come from Disruption_, and the
 * returned key is stored back on the entity. The calls must keep this order, since only the second
 * carries the key and PUT_FLAG_COMPLETE.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link Disruption}. Used in transactions.
 */
public final class DisruptionCursor extends Cursor<Disruption> {

    private final static int __ID_id = Disruption_.id.id;
    private final static int __ID_routeSetId = Disruption_.routeSetId.id;
    private final static int __ID_scheduledStart = Disruption_.scheduledStart.id;
    private final static int __ID_scheduledEnd = Disruption_.scheduledEnd.id;
    private final static int __ID_messageTitle = Disruption_.messageTitle.id;
    private final static int __ID_messageBody = Disruption_.messageBody.id;
    private final static int __ID_messageHoursBefore = Disruption_.messageHoursBefore.id;
    private final static int __ID_severity = Disruption_.severity.id;
    private final static int __ID_isOpened = Disruption_.isOpened.id;
    private final static int __ID_isDeleted = Disruption_.isDeleted.id;

    public DisruptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Disruption_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Disruption entity) {
        return Disruption_.__ID_GETTER.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public final long put(Disruption entity) {
        String messageTitle = entity.getMessageTitle();
        int __id2 = messageTitle != null ? __ID_messageTitle : 0;
        String messageBody = entity.getMessageBody();
        int __id3 = messageBody != null ? __ID_messageBody : 0;
        String severity = entity.getSeverity();
        int __id9 = severity != null ? __ID_severity : 0;
        // Slots run three strings, a byte array, three longs, three ints, a float and a double.
        // id, routeSetId and messageHoursBefore take the long slots, and the two flags go in as
        // int 1 or 0. Every slot marked 0 is unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id2, messageTitle,
                __id3, messageBody,
                __id9, severity,
                0, null,
                __ID_id, entity.getId(),
                __ID_routeSetId, entity.getRouteSetId(),
                __ID_messageHoursBefore, entity.getMessageHoursBefore(),
                __ID_isOpened, entity.isOpened() ? 1 : 0,
                __ID_isDeleted, entity.isDeleted() ? 1 : 0,
                0,0,
                0, 0,
                0, 0);
        Date scheduledStart = entity.getScheduledStart();
        // A null date is left out by sending id 0, and its value is never read, so getTime is not
        // called on null.
        int __id4 = scheduledStart != null ? __ID_scheduledStart : 0;
        Date scheduledEnd = entity.getScheduledEnd();
        int __id5 = scheduledEnd != null ? __ID_scheduledEnd : 0;
        // collect004000 takes four long slots, of which two are used. Each date becomes epoch
        // milliseconds through getTime; for example, a date one second after the epoch stores
        // 1000.
        long __assignedId4 = collect004000(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id4, __id4 != 0 ? scheduledStart.getTime() : 0,
                __id5, __id5 != 0 ? scheduledEnd.getTime() : 0,
                0, 0,
                0, 0);

        // Sets the returned key on the entity so its dbId matches the stored object.
        entity.setDbId(__assignedId4);
        return __assignedId4;
    }

    @Internal
    static final class Factory2 implements CursorFactory<Disruption> {
        @Override
        public Cursor<Disruption> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DisruptionCursor(tx, cursor, boxStore);
        }
    }

}
