/*
 * Decides once, from the first device location, whether to offer a switch to the nearest enabled
 * city, and relays main-screen taps as events and analytics. The constructor starts a pipeline
 * that pairs that location with the latest disabled-city list, picks the closest qualifying stored
 * city and publishes a show-or-hide decision on a subject. The accept and decline handlers record
 * the user's answer in shared preferences, and instances built later read those values when
 * deciding. Every outward stream is a hidden PublishSubject observed on the main thread, so
 * observers see only values emitted after they subscribe.
 */
package com.pridador.bbt.main;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.ViewModel;

import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.changecity.CityChangeService;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.distance.DistanceLatLng;
import com.pridador.bbt.distance.DistanceSorterImpl;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import timber.log.Timber;

public class MainViewModel extends ViewModel {

    private final UserWithinCityChecker userWithinCityChecker;
    private final LocationHelper locationHelper;
    private final SharedPrefsHelper sharedPrefsHelper;
    private final CityChangeService cityChangeService;
    private final CityConfigurationInteractor cityConfigurationInteractor;
    private final CityDao cityDao;
    private final TrackingHelper trackingHelper;
    /**
     * Carries (true, city) when the switch prompt should be shown and (false, null) otherwise; as
     * a PublishSubject it does not replay, so a decision emitted before anyone subscribes through
     * cityChangeRationale is lost.
     */
    private final PublishSubject<Pair<Boolean,ICity>> cityChangeRationaleSubject = PublishSubject.create();
    private final PublishSubject<Boolean> rationaleAcceptedSubject = PublishSubject.create();
    private final PublishSubject<Boolean> rationaleDeclinedSubject = PublishSubject.create();
    private final PublishSubject<Boolean> showInboxSubject = PublishSubject.create();
    private final PublishSubject<Boolean> liveChatFabSubject = PublishSubject.create();

    @Inject
    public MainViewModel(UserWithinCityChecker userWithinCityChecker,
                  LocationHelper locationHelper,
                  SharedPrefsHelper sharedPrefsHelper,
                  CityChangeService cityChangeService,
                  CityConfigurationInteractor cityConfigurationInteractor,
                  CityDao cityDao,
                  TrackingHelper trackingHelper) {
        this.userWithinCityChecker = userWithinCityChecker;
        this.locationHelper = locationHelper;
        this.sharedPrefsHelper = sharedPrefsHelper;
        this.cityChangeService = cityChangeService;
        this.cityConfigurationInteractor = cityConfigurationInteractor;
        this.cityDao = cityDao;
        this.trackingHelper = trackingHelper;

        // Subscribing here starts the one-shot location lookup as soon as the object is built; the
        // returned disposable is not kept.
        buildCityChangePipeline().subscribe();
    }

    /**
     * onErrorResumeNext turns errors from the location, configuration or city lookup stages into
     * an empty completion, so a failure or an empty allowed-city list ends the pipeline with no
     * decision published.
     */
    private Completable buildCityChangePipeline() {
        return locationWithDisabledCities()
                .flatMapSingle(this::findNearestCity)
                .onErrorResumeNext(Observable.empty())
                .flatMapCompletable(this::requestCityChange);
    }

    /**
     * Only the first location update is taken, so the prompt is decided at most once per instance;
     * withLatestFrom drops that location if disabledCitiesUpdates has not emitted yet, and the
     * stream then completes with no value.
     */
    private Observable<Pair<LatLng, List<String>>> locationWithDisabledCities() {
        return locationHelper.locationUpdates()
                .firstElement()
                .toObservable()
                .withLatestFrom(cityConfigurationInteractor.disabledCitiesUpdates(), Pair::new)
                .map(MainViewModel::toLatLngWithDisabledCities);
    }

    /**
     * Loads all stored cities and reduces them to the single nearest one that is enabled and
     * within range, using the pair built by toLatLngWithDisabledCities.
     */
    private Single<ICity> findNearestCity(Pair<LatLng, List<String>> locationWithDisabledCities) {
        final LatLng currentLocation = locationWithDisabledCities.getFirst();
        final List<String> disabledCities = locationWithDisabledCities.getSecond();
        return cityDao.getCities()
                .map(cities -> nearestAllowedCity(currentLocation, disabledCities, cities));
    }

    private Completable requestCityChange(final ICity cityToSwitch) {
        // onErrorComplete discards any exception from publishCityChangeRationale, such as a failed
        // current-city lookup, so in that case nothing is emitted.
        return Completable.fromAction(() -> publishCityChangeRationale(cityToSwitch)).onErrorComplete();
    }

    private static Pair toLatLngWithDisabledCities(Pair<Location,List<String>> locationWithDisabledCities) throws Exception {
        final List<String> disabledCities = locationWithDisabledCities.getSecond();
        final Location location = locationWithDisabledCities.getFirst();
        // Converts the Android Location into a Maps LatLng so the distance helpers downstream can
        // take it.
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        return new Pair<>(latLng, disabledCities);
    }

    private ICity nearestAllowedCity(LatLng currentLocation, List<String> disabledCities, List<ICity> cities) throws Exception {
        List<ICity> allowedCities = new ArrayList<>();
        for(ICity city: cities)
        {
            LatLng latLng = new LatLng(city.getLatitude(), city.getLongitude());
            // The raw value from getDistanceFromCoords is divided by 1000 before the range test;
            // for example, a raw 30,000,000 becomes 30000 and passes the 50000.0 limit, while
            // 60,000,000 becomes 60000 and is excluded.
            float distance = userWithinCityChecker.getDistanceFromCoords(currentLocation, latLng) / 1000;

            // A city is kept only if its id is absent from the disabled list and its scaled
            // distance is within the limit.
            if(!disabledCities.contains(city.getCityId()) && distance <= 50000.0)
            {
                allowedCities.add(city);
            }
        }

        DistanceSorterImpl ds = new DistanceSorterImpl();
        // The sorted list holds DistanceLatLng wrappers, nearest first, so the chosen city is
        // unwrapped with getItem.
        List sorted = ds.sortByNearestFirst(currentLocation, allowedCities);
        // With an empty allowed list get(0) throws, which becomes a Single error and is swallowed
        // by the pipeline's onErrorResumeNext.
        ICity nearest = (ICity) ((DistanceLatLng) sorted.get(0)).getItem();

        return nearest;
    }


    private void publishCityChangeRationale(final ICity nearestCity) throws Exception{
        final String cityShownCannotShow = sharedPrefsHelper.retrieveCityToDisableCityChangeRationale();
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        final Date date = sharedPrefsHelper.retrieveCityChangeRationaleExpiryDate();
        // blockingGet holds whatever thread runs this action until the current city is loaded.
        final ICity currentCity = cityDao.currentCity().blockingGet();
        // The prompt is shown only when all three hold: the nearest city is not the one already
        // accepted, the decline expiry has passed, and the user is not already in that city.
        // Example: nearest B, stored accepted id A, expiry yesterday, current city A gives (true,
        // B); with current city B it gives (false, null).
        if (!nearestCity.getCityId().equals(cityShownCannotShow) && currentTime > date.getTime() &&
                !currentCity.getCityId().equals(nearestCity.getCityId())) {
            cityChangeRationaleSubject.onNext(new Pair(true, nearestCity));
        } else {
            cityChangeRationaleSubject.onNext(new Pair(false, null));
        }
    }

    public Observable<Pair<Boolean,ICity>> cityChangeRationale() {
        // hide() stops callers from casting back to the subject and emitting into it; observeOn
        // moves delivery to the Android main thread.
        return cityChangeRationaleSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the accepted city's id so publishCityChangeRationale will not offer that same city
     * again, then signals acceptance to observers.
     */
    private void storeDisabledCity(final ICity nearestCity) throws Exception {
        sharedPrefsHelper.storeCityToDisableCityChangeRationale(nearestCity.getCityId());
        rationaleAcceptedSubject.onNext(true);
    }

    /**
     * Maps a bottom navigation item id to its tracking event; an id that matches none of the five
     * branches logs nothing.
     */
    public void logBottomNavigationEvent(int itemID)
    {
        if(itemID == R.id.navigation_home)
        {
            trackingHelper.logEvent(TrackingHelper.TrackingEvent.NAV_HOME);
        }
        else if(itemID == R.id.navigation_buyTickets)
        {
            trackingHelper.logEvent(TrackingHelper.TrackingEvent.NAV_BUY_TICKETS);
        }
        else if(itemID == R.id.navigation_cityExplorer)
        {
            trackingHelper.logEvent(TrackingHelper.TrackingEvent.NAV_CITY_EXPLORE);
        }
        else if(itemID == R.id.navigation_attractions)
        {
            trackingHelper.logEvent(TrackingHelper.TrackingEvent.NAV_ATTRACTIONS);
        }
        else if(itemID == R.id.navigation_manage)
        {
            trackingHelper.logEvent(TrackingHelper.TrackingEvent.NAV_MANAGE);
        }
    }

    public void onAcceptCityChangeRationaleSelect(final ICity cityToSwitch, Activity activity) {
        // The city update runs on the io scheduler and storeDisabledCity runs only after it
        // completes, so a failed update neither records the city nor emits acceptance; the error
        // is logged through Timber instead.
        cityChangeService.updateCityDataAndFinishOnboarding(activity, cityToSwitch)
                .subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(() -> storeDisabledCity(cityToSwitch))).subscribe(() -> { }, Timber::e);
    }

    public void onDeclineCityChangeRationaleSelect() {
        // Suppress the rationale for the next three days
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 3);
        // publishCityChangeRationale shows the prompt only once the current time is past this
        // value, so declining at noon keeps it hidden until noon three days later.
        sharedPrefsHelper.storeCityChangeRationaleExpiryDate(new Time(c.getTimeInMillis()));
        rationaleDeclinedSubject.onNext(true);
    }

    public void onInboxSelect() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_INBOX);
        // The event is logged before observers of showInbox are notified.
        showInboxSubject.onNext(true);
    }

    public void onLiveChatFabClick() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_LIVE_CHAT_FAB);
        liveChatFabSubject.onNext(true);
    }

    public Observable<Boolean> switchCityRationaleAccepted()
    {
        return rationaleAcceptedSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> switchCityRationaleDeclined()
    {
        return rationaleDeclinedSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> showInbox()
    {
        return showInboxSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> liveChatFab()
    {
        return liveChatFabSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

}
