/*
 * View model for choosing a city, either picked from a list or suggested as the nearest enabled
 * city to the device's location. nearestLocationFiltered pairs location updates with the
 * disabled-city list, turns the location into a LatLng, loads all cities and emits the closest one
 * that is not disabled. selectCity logs the choice, runs the city change on the io scheduler and
 * then records rationale preferences. It then either asks the screen to prompt for notification
 * permission or signals that selection is complete, and the two subjects carry these signals to
 * the UI.
 */
package com.pridador.bbt.changecity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.analytics.TrackingHelper.BundleEvent;
import com.pridador.bbt.analytics.TrackingHelper.TrackingEvent;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.common.base.viewmodel.BaseViewModel;
import com.pridador.bbt.distance.DistanceLatLng;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.distance.DistanceSorterImpl;
import com.pridador.bbt.helpers.PermissionsChecker;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import timber.log.Timber;

public class ChangeCityViewModel extends BaseViewModel {

    private final CityDao cityDao;
    private final LocationHelper locationHelper;
    private final DistanceSorter distanceSorter;
    private final TrackingHelper trackingHelper;
    private final Context context;
    private final SharedPrefsHelper sharedPrefsHelper;
    private final CityConfigurationInteractor cityConfigurationInteractor;
    private final CityChangeService cityChangeService;
    /**
     * Emits true when the whole selection flow, including any notification prompt, has finished;
     * as a PublishSubject it drops events sent before a subscriber attaches.
     */
    private final Subject<Boolean> citySelectedSubject = PublishSubject.create();
    /**
     * Emits true when the screen should show the notification permission prompt; the flow then
     * waits for handlePermissionGrantResults or notificationDialogueCancel to finish it.
     */
    private final Subject<Boolean> notificationPromptSubject = PublishSubject.create();

    @Inject
    public ChangeCityViewModel(TrackingHelper trackingHelper,
                               Context context,
                               LocationHelper locationHelper,
                               CityDao cityDao, CityConfigurationInteractor cityConfigurationInteractor, SharedPrefsHelper sharedPrefsHelper, CityChangeService cityChangeService) {
        this.cityDao = cityDao;
        this.locationHelper = locationHelper;
        this.distanceSorter = new DistanceSorterImpl();
        this.trackingHelper = trackingHelper;
        this.context = context;
        this.sharedPrefsHelper = sharedPrefsHelper;
        this.cityConfigurationInteractor = cityConfigurationInteractor;
        this.cityChangeService = cityChangeService;
    }

    private static Pair<LatLng, List<String>> locationToLatLng(Pair<Location, List<String>> locationListPair) throws Exception {
        final Location location = locationListPair.getFirst();
        final List<String> disabledCities = locationListPair.getSecond();
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        return new Pair<>(latLng, disabledCities);
    }

    /**
     * Drops cities whose id appears in disabledCities, sorts the rest by distance from position
     * and returns the first. An exception thrown here fails the lookup Single, and since this runs
     * after onErrorResumeNext in nearestLocationFiltered, that error reaches its subscriber.
     */
    private ICity findNearestCityExcluding(List<String> disabledCities, LatLng position, List<ICity> allCities) throws Exception {
        List<ICity> cities = new ArrayList<>();
        for (ICity city : allCities) {
            if (!disabledCities.contains(city.getCityId())) {
                cities.add(city);
            }
        }
        final List<DistanceLatLng> sortedCities =
                distanceSorter.sortByNearestFirst(position, cities);
        return (ICity) sortedCities.get(0).getItem();
    }

    /**
     * Loads the full city list from cityDao and maps it to the nearest enabled city, giving one
     * lookup per location and disabled-list pair.
     */
    private SingleSource<ICity> nearestCitySingle(Pair<LatLng, List<String>> latLngListPair) throws Exception {
        LatLng latLng = latLngListPair.getFirst();
        List<String> disabledCities = latLngListPair.getSecond();
        return cityDao.getCities().map(city -> findNearestCityExcluding(disabledCities, latLng, city));
    }

    /**
     * Runs only after the city change completes. It stores the city id for the change rationale;
     * for a manual pick it also stores an expiry one day ahead, e.g. a call at 10:00 stores 10:00
     * the next day. On API 33+, when notification permission is missing and the rationale flag is
     * unset, it sets the flag and emits a prompt; otherwise it signals completion at once, so each
     * call emits on exactly one of the two subjects.
     */
    private void handleCitySwitchCompleted(ICity city, boolean fromLocation) throws Exception {
        sharedPrefsHelper.storeCityToDisableCityChangeRationale(city.getCityId());
        if (!fromLocation) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            sharedPrefsHelper.storeCityChangeRationaleExpiryDate(new Time(c.getTimeInMillis()));
        }
        //for Android 13 and above - ask permission for push notifications
        if (Build.VERSION.SDK_INT >= 33) {
            if (!(new PermissionsChecker(context).hasNotificationPermission()) && !sharedPrefsHelper.retrieveNotificationRationalePrefs()) {
                sharedPrefsHelper.storeNotificationRationalePrefs(true);
                notificationPromptSubject.onNext(true);
            } else {
                completeNotificationPermissionCheck();
            }
        } else {
            completeNotificationPermissionCheck();
        }
    }

    public Observable<List<String>> getDisabledCities() {
        return cityConfigurationInteractor.disabledCitiesUpdates()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * used for Android 13 and above
     *
     * @param results of the permission requests for push notifications
     */
    public void handlePermissionGrantResults(int[] results) {
        // An empty array counts as denied; either way the flow then signals completion.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            trackingHelper.logEvent(TrackingEvent.ENABLED_PUSH_NOTIFICATIONS);
        } else {
            trackingHelper.logEvent(TrackingEvent.DISABLED_PUSH_NOTIFICATIONS);
        }
        completeNotificationPermissionCheck();
    }

    /**
     * combineLatest emits only after both sources have emitted, then again on each new location or
     * disabled list. An error from either source completes the stream quietly instead of failing
     * it. flatMapSingle runs one lookup per pair and merges the results, so overlapping lookups
     * may arrive in completion order rather than input order.
     */
    public Observable<ICity> nearestLocationFiltered() {
        return Observable.combineLatest(locationHelper.locationUpdates(),
                getDisabledCities(),
                Pair::new)
                .onErrorResumeNext(Observable.empty())
                .map(ChangeCityViewModel::locationToLatLng)
                .flatMapSingle(this::nearestCitySingle)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void selectCity(ICity city, Activity activity, boolean fromLocation) {
        if (fromLocation) {
            trackingHelper.logBundleEvent(TrackingEvent.TAPPED_SWITCH_CITY_NEAREST_CITY,
                    new Pair<>(BundleEvent.CITY_ID, city.getCityId()), new Pair<>(BundleEvent.CITY_NAME, city.getName()));
        } else {
            trackingHelper.logBundleEvent(TrackingEvent.TAPPED_SWITCH_CITY_CITY,
                    new Pair<>(BundleEvent.CITY_ID, city.getCityId()), new Pair<>(BundleEvent.CITY_NAME, city.getName()));
        }
        // andThen makes the completion step touch preferences and subjects only after the city
        // change succeeds; an error skips it and is only logged. The step runs on whatever thread
        // the change completes on, which is why the public event streams switch to the main
        // thread.
        cityChangeService.updateCityDataAndFinishOnboarding(activity, city)
                .subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(() -> handleCitySwitchCompleted(city, fromLocation)))
                .subscribe(() -> { }, Timber::e);
    }

    public void completeNotificationPermissionCheck() {
        citySelectedSubject.onNext(true);
    }

    public Observable<Boolean> completedCitySelectionEvent() {
        return citySelectedSubject.hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps cityDao's single city-list result as a one-item Observable.
     */
    public Observable<List<ICity>> getCities() {
        return cityDao.getCities().toObservable();
    }

    /**
     * Dismissing the notification dialogue still completes the selection flow.
     */
    public void notificationDialogueCancel() {
        completeNotificationPermissionCheck();
    }

    public Observable<Boolean> promptNotificationPermissions() {
        return notificationPromptSubject.hide()
                .observeOn(AndroidSchedulers.mainThread());
    }
}
