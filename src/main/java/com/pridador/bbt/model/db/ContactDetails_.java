/*
 * Describes the ContactDetails entity to ObjectBox: its database and entity names, entity id 6,
 * class, four properties, the dbId key and the factory for ContactDetailsCursor.
 * ContactDetailsCursor reads the property ids declared here to tag the values it writes. IdReader
 * gives the store an entity's key.
 */
package com.pridador.bbt.model.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ContactDetails". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ContactDetails_ implements EntityInfo<ContactDetails> {

    public final static String __DB_NAME = "ContactDetails";
    public final static int __ENTITY_ID = 6;
    public final static String __ENTITY_NAME = "ContactDetails";
    public final static Class<ContactDetails> __ENTITY_CLASS = ContactDetails.class;
    public final static CursorFactory<ContactDetails> __CURSOR_FACTORY = new ContactDetailsCursor.Factory2();
    @Internal
    final static IdReader idGetter = new IdReader();
    /**
     * Must be initialised before the properties below, since each takes it as its owner during
     * static initialisation.
     */
    public final static ContactDetails_ __INSTANCE = new ContactDetails_();
    /**
     * The key sits at position 0 but has property id 5, after the three string properties with ids
     * 2 to 4; values are stored under the id, not the position.
     */
    public final static Property<ContactDetails> dbId = new Property<>(__INSTANCE, 0, 5, long.class, "dbId", true, "dbId");
    public final static Property<ContactDetails> telephone = new Property<>(__INSTANCE, 1, 2, String.class, "telephone");
    public final static Property<ContactDetails> address = new Property<>(__INSTANCE, 2, 3, String.class, "address");
    public final static Property<ContactDetails> website = new Property<>(__INSTANCE, 3, 4, String.class, "website");


    /**
     * Kept in position order, so each Property's second argument equals its index here.
     */
    public final static Property<ContactDetails>[] __ALL_PROPERTIES = new Property[]{
        dbId,
        telephone,
        address,
        website
    };
    public final static Property<ContactDetails> __ID_PROPERTY = dbId;

    @Override
    public Property<ContactDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContactDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ContactDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ContactDetails> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<ContactDetails> getIdGetter() {
        return idGetter;
    }

    @Internal
    final static class IdReader implements IdGetter<ContactDetails> {
        @Override
        public long getId(ContactDetails object) {
            // Returns dbId, the same value ContactDetailsCursor passes as the key and sets after a
            // put.
            return object.getDbId();
        }

    }


}
