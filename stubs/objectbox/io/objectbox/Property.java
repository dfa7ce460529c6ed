/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.converter.PropertyConverter;

/**
 * A property of an entity as the generated Xxx_ class declares it. id is the model's property id,
 * under which cursors write the value; type is the type stored (the database type when a converter
 * maps the field's customType to it).
 */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final boolean isVirtual;
    public final String dbName;
    public final Class<? extends PropertyConverter<?, ?>> converterClass;
    public final Class<?> customType;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, false, name, null, null);
    }

    /** A virtual property, such as the target id of a to-one relation, which has no field. */
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name,
                    boolean isVirtual) {
        this(entity, ordinal, id, type, name, false, isVirtual, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, false, dbName, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter<?, ?>> converterClass,
                    Class<?> customType) {
        this(entity, ordinal, id, type, name, isId, false, dbName, converterClass, customType);
    }

    private Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                     boolean isVirtual, String dbName,
                     Class<? extends PropertyConverter<?, ?>> converterClass, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.isVirtual = isVirtual;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
    }
}
