/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Configures a BoxStore: the schema from MyObjectBox, the EntityInfo of each entity, the directory. */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    File directory = new File(DEFAULT_NAME);

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** Puts the store in objectbox/objectbox under the app's files directory, as on a device. */
    public BoxStoreBuilder androidContext(Object context) {
        try {
            File filesDir = (File) context.getClass().getMethod("getFilesDir").invoke(context);
            directory = new File(new File(filesDir, "objectbox"), DEFAULT_NAME);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not an Android Context: " + context, e);
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
