/*
 * Writes CityData entities to ObjectBox in a single collect call that both opens and completes the
 * put, then stores the assigned key on the entity's dbId. The string field id is ordinary data,
 * and the key comes from getDbId, as CityData_ declares. The promotion object passes through
 * PromotionConverter to become a string before it is written.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link CityData}. Used in transactions.
 */
public final class CityDataCursor extends Cursor<CityData> {

    // Field IDs for "id", "heroImageUrl", "promotion"
    private final static int __ID_id = CityData_.id.id;
    private final static int __ID_heroImageUrl = CityData_.heroImageUrl.id;
    private final static int __ID_promotion = CityData_.promotion.id;
    /**
     * One converter per cursor, reused for every put made through it.
     */
    private final PromotionConverter promotionConverter = new PromotionConverter();


    public CityDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CityData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CityData entity) {
        return CityData_.idGetter.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public final long put(CityData entity) {
        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String heroImageUrl = entity.getHeroImageUrl();
        int __id3 = heroImageUrl != null ? __ID_heroImageUrl: 0;
        Promotion promotion = entity.getPromotion();
        int __id4 = promotion != null ? __ID_promotion : 0;
        // The converter runs only for a non-null promotion; a null one leaves both the slot id and
        // the value empty, so nothing is written for it.
        String promotionStr = __id4 != 0 ? promotionConverter.convertToDatabaseValue(promotion) : null;
        // Both flags go in one call because all three strings fit the string slots; the byte array
        // and every number slot are marked 0 and unused.
        long __assignedId2 = collect313311(cursor, entity.getDbId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, id,
                __id3, heroImageUrl,
                __id4, promotionStr,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        entity.setDbId(__assignedId2);
        return __assignedId2;
    }

    @Internal
    static final class Factory2 implements CursorFactory<CityData> {
        @Override
        public Cursor<CityData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityDataCursor(tx, cursor, boxStore);
        }
    }

}
