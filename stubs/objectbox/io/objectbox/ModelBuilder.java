/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds the store's schema, as MyObjectBox declares it, into the bytes BoxStoreBuilder takes. Of
 * the schema the stand-in keeps what it needs to read objects back (see EntityModel): per entity
 * its name and flags, per property its name, id, flags and, for a to-one relation's target id, the
 * name of the ToOne field. Types, index ids and uids are accepted and not kept: values are read
 * back as the types of the entity's fields.
 */
public class ModelBuilder {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public byte[] build() {
        return bytes.toByteArray();
    }

    private void write(String name, int flags, ByteArrayOutputStream properties, int propertyCount) {
        try {
            out.writeUTF(name);
            out.writeInt(flags);
            out.writeInt(propertyCount);
            properties.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public class EntityBuilder {
        private final String name;
        private final ByteArrayOutputStream properties = new ByteArrayOutputStream();
        private int flags;
        private int propertyCount;
        private PropertyBuilder property;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        /** Flag 1 (USE_NO_ARG_CONSTRUCTOR): objects are read through the no-argument constructor. */
        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return property(name, null, null, type);
        }

        /**
         * A to-one relation's target id: a virtual property kept in the ToOne field virtualTarget
         * of the entity, pointing at entity targetEntityName.
         */
        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget,
                                        int type) {
            finishProperty();
            propertyCount++;
            property = new PropertyBuilder(name, virtualTarget);
            return property;
        }

        /** A standalone to-many relation; its RelationInfo carries all the stand-in needs. */
        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                                      long targetEntityUid) {
            finishProperty();
            return this;
        }

        public ModelBuilder entityDone() {
            finishProperty();
            write(name, flags, properties, propertyCount);
            return ModelBuilder.this;
        }

        private void finishProperty() {
            if (property != null) {
                property.writeTo(new DataOutputStream(properties));
                property = null;
            }
        }
    }

    public class PropertyBuilder {
        private final String name;
        private final String virtualTarget;
        private int id;
        private int flags;

        PropertyBuilder(String name, String virtualTarget) {
            this.name = name;
            this.virtualTarget = virtualTarget;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        /** Flag 1 marks the id property. */
        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        private void writeTo(DataOutputStream out) {
            try {
                out.writeUTF(name);
                out.writeInt(id);
                out.writeInt(flags);
                out.writeUTF(virtualTarget == null ? "" : virtualTarget);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
