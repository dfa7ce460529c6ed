/*
 * Writes Booking entities into an ObjectBox store. BookingCursorFactory wraps a native cursor per
 * transaction. put sends the entity's twelve string fields in three four-slot collect calls. It
 * finishes with one call carrying the two nullable timestamps and the two booleans, which returns
 * the stored ID that is written back into dbId. Booking has no relations or converters, so no
 * other cursor is opened.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not touch. Cursor implementation for {@link Booking} entity.
 */
public final class BookingCursor extends Cursor<Booking> {

  /**
   * Reached through Booking_.__CURSOR_FACTORY; creates one BookingCursor per native cursor handle.
   */
  @Internal
  static final class BookingCursorFactory implements CursorFactory<Booking> {
    @Override
    public Cursor<Booking> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BookingCursor(tx, cursor, boxStore);
    }
  }

  private static final Booking_.BookingIdGetter idGetter = Booking_.idGetter;

  /**
   * Column of the String id property; the box key is dbId, which idGetter reads.
   */
  private static final int idColumn = Booking_.id.id;

  private static final int uuidColumn = Booking_.uuid.id;
  private static final int productIdColumn = Booking_.productId.id;
  private static final int titleColumn = Booking_.title.id;
  private static final int locationColumn = Booking_.location.id;
  private static final int supplierReferenceColumn = Booking_.supplierReference.id;
  private static final int verificationColumn = Booking_.verification.id;
  private static final int rebookingUuidColumn = Booking_.rebookingUuid.id;
  private static final int statusColumn = Booking_.status.id;
  private static final int hasNoActionNeededColumn = Booking_.hasNoActionNeeded.id;
  private static final int coverImageUrlColumn = Booking_.coverImageUrl.id;
  private static final int hasUpgradeColumn = Booking_.hasUpgrade.id;
  private static final int utcDateColumn = Booking_.utcDate.id;
  private static final int timeFromColumn = Booking_.timeFrom.id;
  private static final int tokenColumn = Booking_.token.id;
  private static final int expiryDateColumn = Booking_.expiryDate.id;


  public BookingCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Booking_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Booking entity) {
    return idGetter.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(Booking entity) {

    // Each string field uses column id 0 when null so that the native collect skips it; a null
    // title, for example, makes argTitle 0 and leaves that property unset.
    int argId;

    String idValue = entity.getId();
    argId = idValue != null ? idColumn : 0;
    int argUuid;

    String uuidValue = entity.getUuid();
    argUuid = uuidValue != null ? uuidColumn : 0;
    int argProductId;

    String productIdValue = entity.getProductId();
    argProductId = productIdValue != null ? productIdColumn : 0;
    int argTitle;

    String titleValue = entity.getTitle();
    argTitle = titleValue != null ? titleColumn : 0;
    // PUT_FLAG_FIRST starts the put; the next two calls pass flag 0 to add to it.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            argId, idValue, argUuid, uuidValue,
            argProductId, productIdValue, argTitle, titleValue);

    int argLocation;

    String locationValue = entity.getLocation();
    argLocation = locationValue != null ? locationColumn : 0;
    int argSupplierReference;

    String supplierReferenceValue = entity.getSupplierReference();
    argSupplierReference = supplierReferenceValue != null ? supplierReferenceColumn : 0;
    int argVerification;

    String verificationValue = entity.getVerification();
    argVerification = verificationValue != null ? verificationColumn : 0;
    int argRebookingUuid;

    String rebookingUuidValue = entity.getRebookingUuid();
    argRebookingUuid = rebookingUuidValue != null ? rebookingUuidColumn : 0;
    collect400000(cursor, 0, 0,
            argLocation, locationValue, argSupplierReference, supplierReferenceValue,
            argVerification, verificationValue, argRebookingUuid, rebookingUuidValue);

    int argStatus;

    String statusValue = entity.getStatus();
    argStatus = statusValue != null ? statusColumn : 0;
    int argCoverImageUrl;

    String coverImageUrlValue = entity.getCoverImageUrl();
    argCoverImageUrl = coverImageUrlValue != null ? coverImageUrlColumn : 0;
    int argTimeFrom;

    String timeFromValue = entity.getTimeFrom();
    argTimeFrom = timeFromValue != null ? timeFromColumn : 0;
    int argToken;

    String tokenValue = entity.getToken();
    argToken = tokenValue != null ? tokenColumn : 0;
    collect400000(cursor, 0, 0,
            argStatus, statusValue, argCoverImageUrl, coverImageUrlValue,
            argTimeFrom, timeFromValue, argToken, tokenValue);

    // The boxed Long timestamps follow the same null rule. Below, the ternary only unboxes the
    // value when its column is non-zero, so a null utcDate sends 0 with column 0 instead of
    // throwing.
    int argUtcDate;

    Long utcDateValue = entity.getUtcDate();
    argUtcDate = utcDateValue != null ? utcDateColumn : 0;
    int argExpiryDate;

    Long expiryDateValue = entity.getExpiryDate();
    argExpiryDate = expiryDateValue != null ? expiryDateColumn : 0;
    // The completing call uses four long slots: both timestamps, and the two booleans as 1 or 0. A
    // key from getDbId() of 0 makes the store pick a new ID, and any other value replaces that
    // object; the ID used is returned.
    long dbId = collect004000(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
            argUtcDate, argUtcDate != 0 ? utcDateValue : 0, argExpiryDate, argExpiryDate != 0 ? expiryDateValue : 0, hasNoActionNeededColumn, entity.getHasNoActionNeeded() ? 1 : 0,
            hasUpgradeColumn, entity.getHasUpgrade() ? 1 : 0);
    // Storing the ID back makes a later put of the same object an update.
    entity.setDbId(dbId);
    return dbId;
  }
}
