/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.exception.DbDetachedException;

import java.lang.reflect.Field;

/**
 * A to-one relation of an entity: the target's id, and the target object once set or loaded. The
 * target is loaded from the store the entity came from or was put into (its __boxStore field).
 */
public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) {
            throw new IllegalArgumentException("No source entity or relation info given (null)");
        }
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** The target, loaded by its id on first use; null if there is none. */
    public TARGET getTarget() {
        if (target == null && targetId != 0) {
            target = boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        }
        return target;
    }

    /** Sets the target (null for none); a new target is put with the entity. */
    public void setTarget(TARGET target) {
        this.target = target;
        targetId = target == null ? 0 : idOf(target);
    }

    public long getTargetId() {
        return target != null ? idOf(target) : targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    /** True when the target is new (id 0), so the entity's cursor puts it first. */
    public boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    private long idOf(TARGET object) {
        return relationInfo.targetInfo.getIdGetter().getId(object);
    }

    /** The store of an entity read from or put into one; throws if it has none. */
    static BoxStore boxStoreOf(Object entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                BoxStore store = (BoxStore) field.get(entity);
                if (store != null) {
                    return store;
                }
                break;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new DbDetachedException(
                "Cannot resolve relation for detached entities, call box.attach(entity) beforehand.");
    }
}
