/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.DbException;
import io.objectbox.relation.ToOne;

import java.io.DataInput;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entity of the schema joined with its EntityInfo; reads stored objects back into new entity
 * objects by reflection, as the native library does. A stored object is a map from property id to
 * value: Long for integers, booleans (1 or 0) and dates (epoch milliseconds), Double for floating
 * point, String, byte[]; a property that was not written is absent.
 */
final class EntityModel<T> {
    private static final int USE_NO_ARG_CONSTRUCTOR = 1;
    private static final int ID_FLAG = 1;

    final EntityInfo<T> info;
    final Class<T> entityClass;
    final int entityId;
    int idPropertyId;
    private final List<ModelProperty> properties = new ArrayList<>();
    private final Constructor<T> constructor;
    private final boolean allArgs;
    private final Field boxStoreField;

    /** Reads the entity's properties from the model bytes; the entity's name was read already. */
    EntityModel(EntityInfo<T> info, DataInput model) throws IOException {
        this.info = info;
        entityClass = info.getEntityClass();
        entityId = info.getEntityId();
        Map<Integer, Property<T>> infoProperties = new HashMap<>();
        for (Property<T> property : info.getAllProperties()) {
            infoProperties.put(property.id, property);
        }
        int flags = model.readInt();
        List<Class<?>> fieldTypes = new ArrayList<>();
        for (int count = model.readInt(); count > 0; count--) {
            ModelProperty property = new ModelProperty(model, infoProperties);
            if ((property.flags & ID_FLAG) != 0) {
                idPropertyId = property.id;
            }
            if (!property.virtual) {
                fieldTypes.add(property.field.getType());
            }
            properties.add(property);
        }
        // Without USE_NO_ARG_CONSTRUCTOR the constructor taking every property in order is used.
        allArgs = (flags & USE_NO_ARG_CONSTRUCTOR) == 0;
        try {
            constructor = allArgs ? entityClass.getDeclaredConstructor(fieldTypes.toArray(new Class<?>[0]))
                    : entityClass.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new DbException("Entity " + entityClass.getName() + " has no "
                    + (allArgs ? "constructor taking all properties" : "no-argument constructor"), e);
        }
        constructor.setAccessible(true);
        boxStoreField = findField(entityClass, "__boxStore");
    }

    /** A new entity object holding the stored values; its ToOne fields get their target ids. */
    T read(Map<Integer, Object> stored, BoxStore store) {
        try {
            T entity;
            if (allArgs) {
                List<Object> args = new ArrayList<>();
                for (ModelProperty property : properties) {
                    if (!property.virtual) {
                        args.add(property.value(stored));
                    }
                }
                entity = constructor.newInstance(args.toArray());
            } else {
                entity = constructor.newInstance();
                for (ModelProperty property : properties) {
                    if (!property.virtual) {
                        property.field.set(entity, property.value(stored));
                    }
                }
            }
            for (ModelProperty property : properties) {
                ToOne<?> toOne = property.virtual ? (ToOne<?>) property.field.get(entity) : null;
                if (toOne != null) {
                    Object targetId = stored.get(property.id);
                    toOne.setTargetId(targetId == null ? 0 : (Long) targetId);
                }
            }
            if (boxStoreField != null) {
                boxStoreField.set(entity, store);
            }
            return entity;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new DbException("Could not create " + entityClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DbException("Could not create " + entityClass.getName(), e);
        }
    }

    /** The field of that name declared by the class or a superclass, or null. */
    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** A stored value as the given Java type; an absent value is null, or zero for a primitive. */
    static Object toJava(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        }
        if (value instanceof Long) {
            long l = (Long) value;
            if (type == boolean.class || type == Boolean.class) {
                return l != 0;
            } else if (type == int.class || type == Integer.class) {
                return (int) l;
            } else if (type == short.class || type == Short.class) {
                return (short) l;
            } else if (type == byte.class || type == Byte.class) {
                return (byte) l;
            } else if (type == char.class || type == Character.class) {
                return (char) l;
            } else if (type == Date.class) {
                return new Date(l);
            }
        } else if (value instanceof Double && (type == float.class || type == Float.class)) {
            return ((Double) value).floatValue();
        }
        return value;
    }

    private final class ModelProperty {
        final int id;
        final int flags;
        /** A to-one relation's target id, kept in the ToOne that field holds. */
        final boolean virtual;
        final Field field;
        private final PropertyConverter<Object, Object> converter;
        private final Class<?> dbType;

        @SuppressWarnings("unchecked")
        ModelProperty(DataInput model, Map<Integer, Property<T>> infoProperties) throws IOException {
            String name = model.readUTF();
            id = model.readInt();
            flags = model.readInt();
            String virtualTarget = model.readUTF();
            virtual = !virtualTarget.isEmpty();
            field = findField(entityClass, virtual ? virtualTarget : name);
            if (field == null) {
                throw new DbException("Entity " + entityClass.getName() + " has no field "
                        + (virtual ? virtualTarget : name));
            }
            Property<T> property = infoProperties.get(id);
            if (property != null && property.converterClass != null) {
                try {
                    converter = (PropertyConverter<Object, Object>)
                            property.converterClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new DbException("Could not create " + property.converterClass.getName(), e);
                }
                dbType = property.type;
            } else {
                converter = null;
                dbType = null;
            }
        }

        /** The value for the field; a converter is given the stored value even when it is absent. */
        Object value(Map<Integer, Object> stored) {
            Object value = stored.get(id);
            if (converter != null) {
                return converter.convertToEntityProperty(toJava(value, dbType));
            }
            return toJava(value, field.getType());
        }
    }
}
