/*
 * Clears every stored Route and then downloads fresh routes for one city, as an IntentService
 * whose onHandleIntent runs on its worker thread. The intent carries the city id and the new etag.
 * Both are kept in fields so that the RxJava callback in fetchUpdatedRoutes can read them later.
 * The constructor fills dependencies from the application component, so the application instance
 * must exist before the service is built. The etag is stored only after the download succeeds, so
 * a failed fetch leaves the old etag in place.
 */
package com.pridador.bbt.repository.util;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.city.CityTouristData;
import com.pridador.bbt.model.Route;
import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.repos.RouteRepo;
import com.pridador.bbt.schedulers.IScheduler;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import timber.log.Timber;

public class RoutesDataRefreshService extends IntentService {

    @Inject
    SharedPrefsHelper prefsHelper;

    @Inject
    RouteRepo routeRepo;

    @Inject
    CityTouristData cityTouristData;

    @Inject
    IScheduler scheduler;

    @Inject
    BBTApi api;

    private String cityId;
    private String updatedEtag;

    public RoutesDataRefreshService() {
        super("routes-data-refresh-service");
        // Injection happens here rather than in onCreate, so the fields are set before any intent
        // is handled.
        injectDependencies();
        Timber.d("RoutesDataRefreshService created ");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // With a null intent the fields keep whatever an earlier intent set, or stay null on the
        // first run.
        if (intent != null) {
            cityId = intent.getStringExtra("cityId");
            updatedEtag = intent.getStringExtra("updated Etag");
        }

        flushRoutesFromDatabase();
        Timber.d("flushRoutesFromDatabase called");
        fetchUpdatedRoutes();
        Timber.d("Fetch updated routes");
    }

    private void flushRoutesFromDatabase() {
        Realm defaultRealm = Realm.getDefaultInstance();
        // The delete is queued on Realm's async executor, so this method returns before the routes
        // are removed.
        defaultRealm.executeTransactionAsync(
                realm -> {
                    RealmResults<Route> result = realm.where(Route.class).findAll();
                    result.deleteAllFromRealm();
                    Timber.d("Routes cleared");
                }
        );
        defaultRealm.close();
    }

    @SuppressLint("CheckResult")
    private void fetchUpdatedRoutes() {

        // Both the subscription and its callbacks run on the background scheduler. The returned
        // Disposable is not kept, which is why the CheckResult lint warning is suppressed.
        api.getRoutes(cityId).subscribeOn(scheduler.backgroundThread()).
                observeOn(scheduler.backgroundThread()).
                subscribe(
                        routeList -> {
                            cityTouristData.saveRoutes(routeList);
                            Timber.d("New routes fetched: %s", routeList.toString());
                            Timber.d("New routes saved: %s", routeList.toString());
                            prefsHelper.storeEtag("routes etag", updatedEtag);
                        },
                        e -> {
                            Timber.d("Error fetching routes: %s", e.getMessage());
                            e.printStackTrace();
                        }
                );
    }

    private void injectDependencies() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
