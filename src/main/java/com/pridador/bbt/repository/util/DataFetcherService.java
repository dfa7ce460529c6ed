/*
 * Runs city and booking data refreshes as an IntentService, which handles queued intents one at a
 * time on a worker thread. The four static entry points differ only in which clearing flags they
 * put on the intent. onHandleIntent reads those flags back, clears data as asked, downloads the
 * city, broadcasts whether that worked, then prunes and refreshes bookings. Every step blocks
 * until done, so the order is strict. Dependencies are injected from the application component in
 * the constructor.
 */
package com.pridador.bbt.repository.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.util.BookingDataInteractor;
import com.pridador.bbt.util.CityDataInteractor;

import javax.inject.Inject;

import timber.log.Timber;

public class DataFetcherService extends IntentService {

    @Inject
    CityDataInteractor cityDataInteractor;
    @Inject
    BookingDataInteractor bookingDataInteractor;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;
    @Inject
    OnboardDao onboardDao;
    @Inject
    BookingDao bookingDao;

    /**
     * Injection happens here, before the service runs, so BBTApplication must already hold its
     * component. The injected fields stay null until setInjector returns.
     */
    public DataFetcherService() {
        super("data-fetch-service");
        setInjector();
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String cityId = intent.getStringExtra("cityId");
            boolean clearOldCity = intent.getBooleanExtra("arg_clear_old_city", false);
            boolean forceUpdate = intent.getBooleanExtra("arg_force_update", false);
            boolean clearOnlyCity = intent.getBooleanExtra("arg_clear_only_city", false);

            // Saved first, even if a later step fails. A missing cityId extra stores null.
            sharedPrefsHelper.storeCurrentCityEtag(cityId);
            // clearOldCity wins over forceUpdate: with both set, only the onboard and local data
            // are cleared. clearOnlyCity is checked separately, so it can add a second local
            // clear.
            if (clearOldCity) {
                onboardDao.clear().andThen(cityDataInteractor.clearLocalData()).blockingAwait();
            } else if (forceUpdate) {
                cityDataInteractor.clearCacheData().blockingAwait();
            }
            if (clearOnlyCity) {
                cityDataInteractor.clearLocalData().blockingAwait();
            }
            // Makes up to three attempts in total. After that the error is dropped, so the booking
            // clean-up below still runs; a waiting SplashActivity hears how it went.
            boolean updated = cityDataInteractor.updateAllData(cityId, false)
                    .retry(2)
                    .toSingleDefault(true)
                    .onErrorReturnItem(false)
                    .blockingGet();
            // Sent before the booking work, so a listener gets the result without waiting for it.
            // result is true if any attempt completed and false otherwise.
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("attractionsUpdate").putExtra("result", updated));
            // An error here is thrown out of onHandleIntent and skips the booking update below.
            // That update's own errors, by contrast, are logged and dropped.
            bookingDao.deleteExpiredBookings().blockingAwait();
            bookingDataInteractor.updateExistingBookings()
                    .doOnError(DataFetcherService::logBookingUpdateError)
                    .onErrorComplete()
                    .blockingAwait();
        }
    }

    public static void clearCityDataAndDownload(Context context, String cityId) {
        startFetchService(context, cityId, false, false, true);
    }

    public static void clearDataAndDownload(Context context, String cityId) {
        startFetchService(context, cityId, true, false, false);
    }

    public static void forceDataUpdate(Context context, String cityId) {
        startFetchService(context, cityId, false, true, false);
    }

    public static void startDataUpdate(Context context, String cityId) {
        startFetchService(context, cityId, false, false, false);
    }

    /**
     * Packs the mode into boolean extras under the keys onHandleIntent reads. For example,
     * clearDataAndDownload passes clearCachedCity=true, which arrives as arg_clear_old_city.
     */
    private static void startFetchService(
            Context context,
            String cityId,
            boolean clearCachedCity,
            boolean forceUpdate,
            boolean clearOnlyCity) {
        Intent intent = new Intent(context, DataFetcherService.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("arg_clear_old_city", clearCachedCity);
        intent.putExtra("arg_force_update", forceUpdate);
        intent.putExtra("arg_clear_only_city", clearOnlyCity);
        context.startService(intent);
        Timber.i("startDataFetchService started");
    }

    protected void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    private static void logBookingUpdateError(Throwable t){
        Timber.e(t, "Error updating bookings");
    }
}
