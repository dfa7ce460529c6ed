/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** What the generated Xxx_ class tells the store about entity Xxx. */
public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
