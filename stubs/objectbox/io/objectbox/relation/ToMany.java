/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.relation;

import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.internal.IdGetter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A to-many relation of an entity, as a list. It is loaded from the store on first use (empty for
 * an entity not yet put); additions and removals through its methods (not through its iterators)
 * are kept and applied when the entity is put. For a backlink, an added object gets its to-one set
 * to the entity and is put; a removed one gets its to-one cleared and is put, or with
 * setRemoveFromTargetBox(true) is removed from its box. A standalone relation links and unlinks
 * the objects, putting new ones first.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();
    private boolean removeFromTargetBox;

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) {
            throw new IllegalArgumentException("No source entity or relation info given (null)");
        }
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public void setRemoveFromTargetBox(boolean removeFromTargetBox) {
        this.removeFromTargetBox = removeFromTargetBox;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public void add(int index, TARGET object) {
        entities().add(index, object);
        track(object, removed, added);
    }

    @Override
    public TARGET set(int index, TARGET object) {
        TARGET old = entities().set(index, object);
        track(old, added, removed);
        track(object, removed, added);
        return old;
    }

    @Override
    public TARGET remove(int index) {
        TARGET old = entities().remove(index);
        track(old, added, removed);
        return old;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> objects) {
        boolean changed = false;
        for (Object object : objects) {
            changed |= remove(object);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        boolean changed = false;
        for (int index = size() - 1; index >= 0; index--) {
            if (!objects.contains(get(index))) {
                remove(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void clear() {
        for (TARGET object : entities()) {
            track(object, added, removed);
        }
        entities().clear();
    }

    /** Iterators are the loaded list's own: what they remove is not removed from the store. */
    @Override
    public Iterator<TARGET> iterator() {
        return entities().iterator();
    }

    @Override
    public ListIterator<TARGET> listIterator(int index) {
        return entities().listIterator(index);
    }

    /** Equal only to itself. */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    public boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        IdGetter<Object> sourceIds = (IdGetter<Object>) relationInfo.sourceInfo.getIdGetter();
        IdGetter<TARGET> targetIds = relationInfo.targetInfo.getIdGetter();
        long sourceId = sourceIds.getId(entity);
        if (relationInfo.backlinkToOneGetter != null) {
            for (TARGET object : removed) {
                ToOne<Object> toOne = relationInfo.backlinkToOneGetter.getToOne(object);
                if (removeFromTargetBox) {
                    if (targetIds.getId(object) != 0) {
                        targetCursor.deleteEntity(targetIds.getId(object));
                    }
                } else if (toOne.getTargetId() == sourceId) {
                    toOne.setTarget(null);
                    targetCursor.put(object);
                }
            }
            for (TARGET object : added) {
                ToOne<Object> toOne = relationInfo.backlinkToOneGetter.getToOne(object);
                if (toOne.getTargetId() != sourceId || targetIds.getId(object) == 0) {
                    toOne.setTarget(entity);
                    targetCursor.put(object);
                }
            }
        } else {
            List<Long> removedIds = new ArrayList<>();
            for (TARGET object : removed) {
                long id = targetIds.getId(object);
                if (id != 0) {
                    if (removeFromTargetBox) {
                        targetCursor.deleteEntity(id);
                    }
                    removedIds.add(id);
                }
            }
            List<Long> addedIds = new ArrayList<>();
            for (TARGET object : added) {
                long id = targetIds.getId(object);
                addedIds.add(id != 0 ? id : targetCursor.put(object));
            }
            sourceCursor.modifyRelations(relationInfo.relationId, sourceId, toArray(removedIds), true);
            sourceCursor.modifyRelations(relationInfo.relationId, sourceId, toArray(addedIds), false);
        }
        added.clear();
        removed.clear();
    }

    /** Loads the list on first use: the backlinks, or the standalone relation's targets. */
    @SuppressWarnings("unchecked")
    private List<TARGET> entities() {
        if (entities == null) {
            long id = ((IdGetter<Object>) relationInfo.sourceInfo.getIdGetter()).getId(entity);
            if (id == 0) {
                entities = new ArrayList<>();
            } else if (relationInfo.backlinkToOneGetter != null) {
                entities = ToOne.boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass()).query()
                        .equal((Property<TARGET>) relationInfo.targetIdProperty, id).build().find();
            } else {
                entities = ToOne.boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass())
                        .getRelationEntities(relationInfo, id);
            }
        }
        return entities;
    }

    /** Moves the object out of undo (an earlier opposite change) or else into list. */
    private void track(TARGET object, List<TARGET> undo, List<TARGET> list) {
        for (int i = 0; i < undo.size(); i++) {
            if (undo.get(i) == object) {
                undo.remove(i);
                return;
            }
        }
        list.add(object);
    }

    private static long[] toArray(List<Long> ids) {
        long[] array = new long[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        return array;
    }
}
