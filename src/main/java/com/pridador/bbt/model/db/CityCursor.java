/*
 * Writes City entities into an ObjectBox store. put reads each field from the entity and hands the
 * values to the native cursor in three batched collect calls. It then stores the assigned id back
 * on the entity and passes its three to-many lists on for writing. Property ids come from City_,
 * and the slot order of each collect call fixes where each value goes. The first batch opens the
 * write with PUT_FLAG_FIRST, and only the last passes the entity id and PUT_FLAG_COMPLETE, so the
 * three calls must stay in this order within one put.
 */
package com.pridador.bbt.model.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link City}. Used in transactions.
 */
public final class CityCursor extends Cursor<City> {

    // Field IDs for "cityId", "name", "latitude", "longitude", "buyUrl", "published", "timeOffset", "headerImageUrl", "heroImageUrl", "isLiveGuideEnabled", "isFreshChatEnabled", "isSatisfiChatEnabled", "isTicketingEnabled", "isArrivalTimeEnabled"
    private final static int __ID_cityId = City_.cityId.id;
    private final static int __ID_name = City_.name.id;
    private final static int __ID_latitude = City_.latitude.id;
    private final static int __ID_longitude = City_.longitude.id;
    private final static int __ID_buyUrl = City_.buyUrl.id;
    private final static int __ID_published = City_.published.id;
    private final static int __ID_timeOffset = City_.timeOffset.id;
    private final static int __ID_headerImageUrl = City_.headerImageUrl.id;
    private final static int __ID_heroImageUrl = City_.heroImageUrl.id;
    private final static int __ID_isLiveGuideEnabled = City_.isLiveGuideEnabled.id;
    private final static int __ID_isFreshChatEnabled = City_.isFreshChatEnabled.id;
    private final static int __ID_isSatisfiChatEnabled = City_.isSatisfiChatEnabled.id;
    private final static int __ID_isTicketingEnabled = City_.isTicketingEnabled.id;
    private final static int __ID_isArrivalTimeEnabled = City_.isArrivalTimeEnabled.id;
    /**
     * Binds the native cursor handle to City_'s entity info, which supplies the property layout
     * that put relies on.
     */
    public CityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, City_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(City entity) {
        return City_.idGetter.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public final long put(City entity) {
        String cityId = entity.getCityId();
        // A property id of 0 marks the slot unused, so a null string is left out of the write
        // rather than stored; for example, a null name sends 0, null.
        int __id2 = cityId != null ? __ID_cityId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String buyUrl = entity.getBuyUrl();
        int __id6 = buyUrl != null ? __ID_buyUrl : 0;
        String headerImageUrl = entity.getHeaderImageUrl();
        int __id9 = headerImageUrl != null ? __ID_headerImageUrl: 0;
        // Fills four string slots in one call; PUT_FLAG_FIRST starts the multi-call write, and key
        // 0 here means the id is only given in the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, cityId,
                __id3, name,
                __id6, buyUrl,
                __id9, headerImageUrl);
        String heroImageUrl = entity.getHeroImageUrl();
        int __id10 = heroImageUrl != null ? __ID_heroImageUrl:0;
        // Slot order is three strings, one byte array, three longs, three ints, a float and a
        // double. timeOffset widens into a long slot, published and isLiveGuideEnabled go in as
        // long 1 or 0, and the other three flags go in as int 1 or 0. The float slot is unused,
        // and latitude fills the double slot.
        collect313311(cursor, 0, 0,
                __id10, heroImageUrl,
                0, null,
                0, null,
                0, null,
                __ID_timeOffset, entity.getTimeOffset(),
                __ID_published, (long) (entity.getPublished() ? 1 : 0),
                __ID_isLiveGuideEnabled, (long) (entity.isLiveGuideEnabled() ? 1 : 0),
                __ID_isFreshChatEnabled, entity.isFreshChatEnabled() ? 1 : 0,
                __ID_isSatisfiChatEnabled, entity.isSatisfiChatEnabled() ? 1 : 0,
                __ID_isTicketingEnabled, entity.isTicketingEnabled() ? 1 : 0,
                0, 0,
                __ID_latitude, entity.getLatitude());
        // Only this completing call carries entity.getId(); ObjectBox returns the id the object
        // was stored under, which is a newly assigned one when the entity came in with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_isArrivalTimeEnabled, (long) (entity.isArrivalTimeEnabled() ? 1 : 0),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_longitude, entity.getLongitude());
        entity.setId(__assignedId);
        // The entity keeps this store reference so its relation lists can be resolved against the
        // store later.
        attachBoxStore(entity);
        // Runs after setId so the related objects can refer back to this City's assigned id.
        checkApplyToManyToDb(entity.cityAttractions, Attraction.class);
        checkApplyToManyToDb(entity.cityHubs, Hub.class);
        checkApplyToManyToDb(entity.cityRoutes, Route.class);
        return __assignedId;
    }

    private void attachBoxStore(City entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory2 implements CursorFactory<City> {
        @Override
        public Cursor<City> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityCursor(tx, cursor, boxStore);
        }
    }

}
