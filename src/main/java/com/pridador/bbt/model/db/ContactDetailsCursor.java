/*
 * Writes ContactDetails entities to ObjectBox. put tags the three strings telephone, address and
 * website with their property ids from ContactDetails_, then sends them in one call that opens and
 * completes the write. The returned key is stored in dbId. A null string is sent with id 0 and so
 * is not written. Factory2 lets ContactDetails_ build this cursor for a transaction.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ContactDetails}. Used in transactions.
 */
public final class ContactDetailsCursor extends Cursor<ContactDetails> {

    // Field IDs for "telephone", "address", "website"
    private final static int __ID_telephone = ContactDetails_.telephone.id;
    private final static int __ID_address = ContactDetails_.address.id;
    private final static int __ID_website = ContactDetails_.website.id;
    public ContactDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactDetails_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ContactDetails entity) {
        return ContactDetails_.idGetter.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public final long put(ContactDetails entity) {
        String telephone = entity.getTelephone();
        // Property id 0 for a null value keeps that slot out of the write; the same holds for
        // address and website below.
        int __id2 = telephone != null ? __ID_telephone : 0;
        String address = entity.getAddress();
        int __id3 = address != null ? __ID_address : 0;
        String website = entity.getWebsite();
        int __id4 = website != null ? __ID_website : 0;
        // The key comes from getDbId; the byte array and all number slots are marked 0 and unused.
        long __assignedId2 = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, telephone,
                __id3, address,
                __id4, website,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the returned key back keeps the entity's dbId equal to the id it was stored
        // under.
        entity.setDbId(__assignedId2);
        return __assignedId2;
    }

    @Internal
    static final class Factory2 implements CursorFactory<ContactDetails> {
        @Override
        public Cursor<ContactDetails> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactDetailsCursor(tx, cursor, boxStore);
        }
    }

}
