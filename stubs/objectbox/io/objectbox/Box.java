/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The objects of one entity. Each call runs in the transaction active on this thread, or else in a
 * transaction of its own. Objects read are always new objects.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityModel<T> model;

    Box(BoxStore store, EntityModel<T> model) {
        this.store = store;
        this.model = model;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return model.entityClass;
    }

    /** The object stored under this id, or null. */
    public T get(long id) {
        if (id == 0) {
            throw new IllegalArgumentException("Illegal ID value: 0");
        }
        return store.read(tx -> read(tx, id));
    }

    public List<T> getAll() {
        return store.read(tx -> {
            List<T> all = new ArrayList<>();
            for (long id : tx.ids(model)) {
                all.add(read(tx, id));
            }
            return all;
        });
    }

    public long count() {
        return store.read(tx -> tx.count(model));
    }

    /**
     * Puts the object, and first any new target of its ToOne relations; then applies the changes of
     * its ToMany relations. An id of 0 gets the next id, which is written back to the object.
     */
    public long put(T entity) {
        return store.write(tx -> {
            try (Cursor<T> cursor = tx.createCursor(model.entityClass)) {
                return cursor.put(entity);
            }
        });
    }

    public void put(Collection<T> entities) {
        if (!entities.isEmpty()) {
            store.write(tx -> {
                try (Cursor<T> cursor = tx.createCursor(model.entityClass)) {
                    for (T entity : entities) {
                        cursor.put(entity);
                    }
                }
                return null;
            });
        }
    }

    /** Removes the object stored under this id; false if there was none. */
    public boolean remove(long id) {
        return store.write(tx -> tx.remove(model, id));
    }

    public void remove(Collection<T> entities) {
        if (!entities.isEmpty()) {
            store.write(tx -> {
                for (T entity : entities) {
                    tx.remove(model, model.info.getIdGetter().getId(entity));
                }
                return null;
            });
        }
    }

    public void removeAll() {
        store.write(tx -> {
            tx.removeAll(model);
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, model.info.getDbName());
    }

    /** The targets of a standalone to-many relation from object id of its source entity. */
    public List<T> getRelationEntities(RelationInfo<?, T> relationInfo, long id) {
        EntityModel<?> source = store.model(relationInfo.sourceInfo.getEntityClass());
        return store.read(tx -> {
            List<T> targets = new ArrayList<>();
            for (long targetId : tx.links(source, relationInfo.relationId, id)) {
                T target = read(tx, targetId);
                if (target != null) {
                    targets.add(target);
                }
            }
            return targets;
        });
    }

    /**
     * For Query (a stand-in detail, not ObjectBox API): the ids of the stored objects that pass the
     * filter, by id or else in the given order.
     */
    public long[] internalFindIds(Predicate<Map<Integer, Object>> filter,
                                  Comparator<Map<Integer, Object>> order) {
        return store.read(tx -> tx.find(model, filter, order));
    }

    private T read(Transaction tx, long id) {
        Map<Integer, Object> stored = tx.get(model, id);
        return stored == null ? null : model.read(stored, store);
    }
}
