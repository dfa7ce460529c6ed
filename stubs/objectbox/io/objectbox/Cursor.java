/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes objects of one entity within a transaction. The generated subclass's put hands the values
 * to the collect methods under their property ids, over one or more calls: PUT_FLAG_FIRST starts an
 * object, PUT_FLAG_COMPLETE stores it under the key given (0 for a new id) and returns its id. A
 * property id of 0 marks an unused slot. The collect methods find their cursor by its handle.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    static final AtomicLong NEXT_HANDLE = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final EntityModel<T> model;
    private Map<Integer, Object> collected;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        model = boxStore.model(entityInfo.getEntityClass());
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public boolean deleteEntity(long key) {
        return tx.remove(model, key);
    }

    /** Adds (or with remove, drops) links of the standalone relation relationId from object key. */
    public void modifyRelations(int relationId, long key, long[] targetKeys, boolean remove) {
        tx.modifyLinks(model, relationId, key, targetKeys, remove);
    }

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(targetClass);
    }

    /** Applies the pending changes of a ToMany of the entity just put (which has its id by now). */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> toMany, Class<TARGET> targetClass) {
        if (toMany instanceof ToMany && ((ToMany<TARGET>) toMany).internalCheckApplyToDbRequired()) {
            try (Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass)) {
                ((ToMany<TARGET>) toMany).internalApplyToDb(this, targetCursor);
            }
        }
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = start(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idBA1, valueBA1);
        c.collect(idLong1, valueLong1);
        c.collect(idLong2, valueLong2);
        c.collect(idLong3, valueLong3);
        c.collect(idInt1, (long) valueInt1);
        c.collect(idInt2, (long) valueInt2);
        c.collect(idInt3, (long) valueInt3);
        c.collect(idFloat1, (double) valueFloat1);
        c.collect(idDouble1, valueDouble1);
        return c.finish(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = start(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idStr4, valueStr4);
        return c.finish(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = start(cursor, flags);
        c.collect(idLong1, valueLong1);
        c.collect(idLong2, valueLong2);
        c.collect(idLong3, valueLong3);
        c.collect(idLong4, valueLong4);
        return c.finish(keyIfComplete, flags);
    }

    private static Cursor<?> start(long handle, int flags) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.collected = new HashMap<>();
        } else if (c.collected == null) {
            throw new IllegalStateException("Put was not started with PUT_FLAG_FIRST");
        }
        return c;
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            collected.put(propertyId, value);
        }
    }

    private long finish(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> values = collected;
        collected = null;
        return tx.put(model, key, values);
    }
}
