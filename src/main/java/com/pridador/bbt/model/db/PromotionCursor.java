/*
 * Writes Promotion entities to the store. put reads the entity's three strings, its boolean and
 * its id, passes them to the native cursor in one complete call, and copies the id it gets back
 * onto the entity. The factory creates a new PromotionCursor for each transaction and native
 * cursor handle it is given. The property ids are read from Promotion_ once, when the class loads.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PromotionCursor extends Cursor<Promotion> {

  @Internal
  static final class Factory2 implements CursorFactory<Promotion> {
    @Override
    public Cursor<Promotion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PromotionCursor(tx, cursor, boxStore);
    }
  }

  private static final Promotion_.PromotionIdGetter idGetter = Promotion_.__ID_GETTER;

  /**
   * These ids are copied from Promotion_, so they stay in step with the entity description rather
   * than being restated here.
   */
  private final static int nameId = Promotion_.name.id;
  private final static int overviewId = Promotion_.overview.id;
  private final static int buyNowId = Promotion_.buyNow.id;
  private final static int imageUrlId = Promotion_.imageUrl.id;

  public PromotionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Promotion_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Promotion entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(Promotion entity) {
    String name = entity.getName();
    // A null string goes in with property id 0, the same id used for every empty slot, so no value
    // is written for it.
    int __id1 = name != null ? nameId : 0;
    String overview = entity.getOverview();
    int __id2 = overview != null ? overviewId : 0;
    String imageUrl = entity.getImageUrl();
    int __id3 = imageUrl != null ? imageUrlId : 0;

    // FIRST and COMPLETE together make this single call the whole write. buyNow travels as 1 or 0
    // in a numeric slot, and every other pair is 0 so it carries nothing.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, name, __id2, overview, __id3, imageUrl, 0, null, buyNowId,
        entity.getBuyNow() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // The id the store returns is written back so that a later put of this same object targets the
    // same row.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
