/*
 * Interface fields are implicitly public static final, so each string here is a compile-time
 * constant that any class can refer to directly.
 */
package com.pridador.bbt.tags;

public interface Keys {
    String NOTIFICATION_RATIONALE = "notification_rationale";
    String BBT_PREFS = "bbt prefs";


    String ETAG = "etag";
    String CURRENT_CITY = "city";
    String CITY_RATIONALE_DECLINED_EXPIRY_DATE = "city_rationale_declined_expiry_date";
    String PLAY_STORE_UPDATE_NOTIFICATION_TIMEOUT_EXPIRY_DATE = "play_store_update_notification_timeout_expiry_date";
    String DISABLE_CITY_CHANGE_RATIONALE = "disable_city_change_rationale";
    /**
     * Three of these values use a space instead of an underscore; each value is used exactly as
     * written.
     */
    String ATTRACTIONS_ETAG = "attractions etag";
    String HUBS_ETAG = "hubs etag";
    String ROUTES_ETAG = "routes etag";
    String EXTRA_MESSAGE_ID = "messageId";
}
