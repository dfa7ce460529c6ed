/*
 * Reads and writes app settings in one private SharedPreferences file, "bbt prefs", opened afresh
 * on each call. Writes use apply(), so later reads see the new value at once while the disk write
 * happens in the background. Each getter pairs with a setter under the same key and has its own
 * fallback for a key never written: an empty string, null, false, or a Time of zero millis.
 */
package com.pridador.bbt.repository.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.sql.Time;

import javax.inject.Inject;

public class SharedPrefsHelper {

    private Context context;

    @Inject
    public SharedPrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * Stores the value under the fixed key "city", which retrievedStoredCity reads back.
     * DataFetcherService calls this with the city id it is about to load.
     */
    public void storeCurrentCityEtag(String city) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("city", city);
        editor.apply();
    }

    /**
     * The etag itself is the key and cityName is the value. So retrieveEtagFromPrefs(etag) returns
     * that city name, or an empty string for an etag never stored.
     */
    public void storeEtag(String etag, String cityName) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(etag, cityName);
        editor.apply();
    }

    public String retrieveEtagFromPrefs(String etag) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return prefs.getString(etag, "");
    }

    public String retrievedStoredCity() {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return prefs.getString("city", "");
    }

    public void storeNotificationRationalePrefs(boolean isShow) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("notification_rationale", isShow).apply();
    }

    public Boolean retrieveNotificationRationalePrefs() {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("notification_rationale", false);
    }

    public void storeCityToDisableCityChangeRationale(String city) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("disable_city_change_rationale", city);
        editor.apply();
    }

    /**
     * Unlike the other string getters, this one falls back to null, so callers must handle null
     * when no city was stored.
     */
    public String retrieveCityToDisableCityChangeRationale() {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return prefs.getString("disable_city_change_rationale", null);
    }

    public void storeCityChangeRationaleExpiryDate(Time expiryDate) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("city_rationale_declined_expiry_date", expiryDate.getTime());
        editor.apply();
    }

    /**
     * java.sql.Time keeps full epoch millis, so the stored getTime() value comes back unchanged.
     * With nothing stored, the result is the epoch start, earlier than any current time.
     */
    public Time retrieveCityChangeRationaleExpiryDate() {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return new Time(prefs.getLong("city_rationale_declined_expiry_date", 0));
    }

    public void storePlayStoreUpdateNotificationTimeoutExpireDate(Time expiryDate) {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("play_store_update_notification_timeout_expiry_date", expiryDate.getTime());
        editor.apply();
    }

    public Time retrievePlayStoreUpdateNotificationTimeoutExpiryDate() {
        SharedPreferences prefs = context.getSharedPreferences("bbt prefs", Context.MODE_PRIVATE);
        return new Time(prefs.getLong("play_store_update_notification_timeout_expiry_date", 0));
    }

}
