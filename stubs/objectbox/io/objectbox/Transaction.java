/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * A view of the store's tables. A read transaction sees the tables committed when it began; a
 * write transaction holds the store's write lock, copies each table before its first change and
 * makes its copies the committed tables on commit, so an abort leaves nothing behind.
 */
public class Transaction implements Closeable {
    final BoxStore store;
    final boolean readOnly;
    private Map<Integer, Table> tables;
    private final Set<Integer> copied = new HashSet<>();
    private final Set<Class<?>> changed = new HashSet<>();
    private boolean closed;

    Transaction(BoxStore store, boolean readOnly, Map<Integer, Table> tables) {
        this.store = store;
        this.readOnly = readOnly;
        this.tables = readOnly ? tables : new HashMap<>(tables);
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        EntityModel<T> model = store.model(entityClass);
        return model.info.getCursorFactory().createCursor(this, Cursor.NEXT_HANDLE.incrementAndGet(), store);
    }

    /** Makes the changes visible and tells the store which entity classes changed. */
    void commit() {
        store.data.tables = tables;
        store.txCommitted(changed);
        close();
    }

    /** Ends the transaction; a write transaction not committed is dropped. */
    @Override
    public void close() {
        if (!closed) {
            closed = true;
            tables = null;
            if (!readOnly) {
                store.data.lock.unlock();
            }
        }
    }

    Map<Integer, Object> get(EntityModel<?> model, long id) {
        return table(model).rows.get(id);
    }

    long[] ids(EntityModel<?> model) {
        return find(model, stored -> true, null);
    }

    long count(EntityModel<?> model) {
        return table(model).rows.size();
    }

    /** Ids of the stored objects that pass the filter, by id or else in the given order. */
    long[] find(EntityModel<?> model, Predicate<Map<Integer, Object>> filter,
                Comparator<Map<Integer, Object>> order) {
        List<Map<Integer, Object>> found = new ArrayList<>();
        for (Map<Integer, Object> stored : table(model).rows.values()) {
            if (filter.test(stored)) {
                found.add(stored);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        long[] ids = new long[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (Long) found.get(i).get(model.idPropertyId);
        }
        return ids;
    }

    /** Stores an object under its id, or under the next id of the sequence when id is 0. */
    long put(EntityModel<?> model, long id, Map<Integer, Object> values) {
        Table table = writable(model);
        if (id == 0) {
            id = table.nextId++;
        } else if (Long.compareUnsigned(id, table.nextId) >= 0) {
            throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                    + " (vs. " + table.nextId + "). Use ID 0 (zero) to insert new entities.");
        }
        values.put(model.idPropertyId, id);
        table.rows.put(id, values);
        changed.add(model.entityClass);
        return id;
    }

    boolean remove(EntityModel<?> model, long id) {
        if (!table(model).rows.containsKey(id)) {
            return false;
        }
        Table table = writable(model);
        table.rows.remove(id);
        for (Map<Long, Set<Long>> links : table.links.values()) {
            links.remove(id);
        }
        changed.add(model.entityClass);
        return true;
    }

    /** Removes every object; counts as a change even when the box was empty. */
    void removeAll(EntityModel<?> model) {
        Table table = writable(model);
        table.rows.clear();
        table.links.clear();
        changed.add(model.entityClass);
    }

    /** Target ids of the standalone relation relationId from one object of the source entity. */
    Set<Long> links(EntityModel<?> source, int relationId, long sourceId) {
        Set<Long> targetIds = table(source).links.getOrDefault(relationId, new HashMap<>()).get(sourceId);
        return targetIds == null ? new LinkedHashSet<>() : targetIds;
    }

    void modifyLinks(EntityModel<?> source, int relationId, long sourceId, long[] targetIds, boolean remove) {
        if (targetIds.length == 0) {
            return;
        }
        Set<Long> links = writable(source).links.computeIfAbsent(relationId, key -> new HashMap<>())
                .computeIfAbsent(sourceId, key -> new LinkedHashSet<>());
        for (long targetId : targetIds) {
            if (remove) {
                links.remove(targetId);
            } else {
                links.add(targetId);
            }
        }
        changed.add(source.entityClass);
    }

    private Table table(EntityModel<?> model) {
        if (tables == null) {
            throw new IllegalStateException("Transaction is closed");
        }
        return tables.get(model.entityId);
    }

    private Table writable(EntityModel<?> model) {
        if (readOnly) {
            throw new IllegalStateException("Cannot write in a read transaction");
        }
        Table table = table(model);
        if (copied.add(model.entityId)) {
            table = new Table(table);
            tables.put(model.entityId, table);
        }
        return table;
    }

    /** The stored objects of one entity by id, the id sequence and standalone relations. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows;
        long nextId = 1;
        /** relation id -> source object id -> target object ids */
        final Map<Integer, Map<Long, Set<Long>>> links = new HashMap<>();

        Table() {
            rows = new TreeMap<>();
        }

        Table(Table table) {
            rows = new TreeMap<>(table.rows);
            nextId = table.nextId;
            table.links.forEach((relationId, bySource) -> {
                Map<Long, Set<Long>> copy = new HashMap<>();
                bySource.forEach((sourceId, targetIds) -> copy.put(sourceId, new LinkedHashSet<>(targetIds)));
                links.put(relationId, copy);
            });
        }
    }
}
