/*
 * Drives the home screen. It turns stored city, hub, attraction, disruption and inbox data into
 * main-thread streams, and turns UI taps into tracking events and navigation subjects. Location is
 * the shared state: startLocationUpdates feeds locationState, and the nearest-stop and attraction
 * streams read from it, so they emit nothing until updates have started. Navigation subjects are
 * PublishSubjects, so an event sent while nobody listens is lost. Ticket calls are passed through
 * to the injected ticket view model.
 */
package com.pridador.bbt.home;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import androidx.annotation.ColorRes;

import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.attractions.AttractionListItem;
import com.pridador.bbt.attractions.util.AttractionUtilKt;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.common.base.viewmodel.BaseViewModel;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.hub.HubDistance;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.CityData;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IDisruption;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketHomeScreenViewModel;
import com.pridador.bbt.tickets.viewobjects.TicketDetails;
import com.pridador.bbt.tickets.viewobjects.TicketOverview;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.RecommendedAttractionsSorter;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel implements TicketHomeScreenViewModel {

    /**
     * Latest pair of (location enabled, coordinate). It is a BehaviorSubject, so late subscribers
     * and restarted updates can read the last value. The coordinate is null after a location
     * error.
     */
    private final BehaviorSubject<Pair<Boolean, LatLng>> locationState = BehaviorSubject.create();

    /**
     * One-shot UI events. Each is exposed hidden and on the main thread through its matching
     * accessor.
     */
    private final PublishSubject<IDisruption> disruptionSubject = PublishSubject.create();
    private final PublishSubject<Boolean> showInboxSubject = PublishSubject.create();
    private final PublishSubject<String> heroBuySubject = PublishSubject.create();
    private final PublishSubject<Long> attractionSelectedSubject = PublishSubject.create();
    private final PublishSubject<Integer> nearestStopSubject = PublishSubject.create();
    private final PublishSubject<Boolean> buyTicketsSubject = PublishSubject.create();
    private RecommendedAttractionsSorter recommendedAttractionsSorter;
    private HubDistanceSorter hubDistanceSorter;
    private LocationHelper locationHelper;
    private HubHelper hubHelper;
    private OnboardDao onboardDao;
    private UserWithinCityChecker userWithinCityChecker;
    private TrackingHelper trackingHelper;
    private final AttractionDao attractionDao;
    private final HubDao hubDao;
    private final UserEngagementModel userEngagementModel;
    private final CityDao cityDao;
    private final DisruptionDao disruptionDao;
    private final CityConfigurationInteractor cityConfigurationInteractor;
    private final CityDataInteractor cityDataInteractor;
    private final TicketHomeScreenViewModel ticketHomeScreenViewModel;

    @Inject
    public HomeViewModel(LocationHelper locationHelper,
                         RecommendedAttractionsSorter recommendedAttractionsSorter,
                         HubDistanceSorter hubDistanceSorter,
                         HubHelper hubHelper,
                         OnboardDao onboardDao,
                         UserWithinCityChecker userWithinCityChecker,
                         TrackingHelper trackingHelper,
                         AttractionDao attractionDao,
                         HubDao hubDao,
                         UserEngagementModel userEngagementModel,
                         CityDao cityDao,
                         DisruptionDao disruptionDao,
                         CityConfigurationInteractor cityConfigurationInteractor,
                         CityDataInteractor cityDataInteractor,
                         TicketHomeScreenViewModel ticketHomeScreenViewModel) {
        this.recommendedAttractionsSorter = recommendedAttractionsSorter;
        this.hubDistanceSorter = hubDistanceSorter;
        this.locationHelper = locationHelper;
        this.hubHelper = hubHelper;
        this.onboardDao = onboardDao;
        this.userWithinCityChecker = userWithinCityChecker;
        this.trackingHelper = trackingHelper;
        this.attractionDao = attractionDao;
        this.hubDao = hubDao;
        this.userEngagementModel = userEngagementModel;
        this.cityDao = cityDao;
        this.disruptionDao = disruptionDao;
        this.cityConfigurationInteractor = cityConfigurationInteractor;
        this.cityDataInteractor = cityDataInteractor;
        this.ticketHomeScreenViewModel = ticketHomeScreenViewModel;

        // Starts the configuration sync for as long as the current-city stream runs. Errors are
        // turned into completion inside syncCityConfiguration, so subscribe needs no error
        // handler.
        syncCityConfiguration().subscribe();
    }

    /**
     * On each change of the current city id, loads that city's configuration and writes it back
     * with updateCity. distinctUntilChanged skips repeats of the same id, and switchMapCompletable
     * drops an unfinished update when a newer id arrives. An error is recorded to Crashlytics and
     * then completes the stream, which also stops all later syncs.
     */
    Completable syncCityConfiguration() {
        return cityDao.getCurrentCity()
                .map(ICity::getCityId)
                .distinctUntilChanged()
                .compose(cityConfigurationInteractor.loadCityConfiguration())
                .switchMapCompletable(cityDao::updateCity)
                .doOnError(FirebaseCrashlytics.getInstance()::recordException)
                .onErrorComplete();
    }

    /**
     * Refreshes disruption data on the io scheduler for each current-city emission, and a city
     * switch cancels the previous refresh. Failures are logged and swallowed per city in
     * updateDisruptionData, so one failure does not end the stream.
     */
    Completable updateDisruptions() {
        return cityDao
                .getCurrentCity()
                .switchMapCompletable(this::updateDisruptionData)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the first stored onboard record. An empty store and an error both fall back to a new
     * OnboardData, whose default flag then decides the result.
     */
    public Single<Boolean> isOnboardComplete() {
        return onboardDao.getData()
                .first(new OnboardData())
                .onErrorReturnItem(new OnboardData())
                .map(OnboardData::isOnboardComplete);
    }

    Observable<ICity> currentCityStream() {
        return cityDao.getCurrentCity()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Swallowing the error here, inside the switch, keeps the outer city stream alive for later
     * cities.
     */
    private CompletableSource updateDisruptionData(ICity city) throws Exception {
        return cityDataInteractor.updateDisruptionData(city.getCityId())
                .doOnError(Timber::e)
                .onErrorComplete();
    }

    /**
     * Reads city data on io, drops records whose hero URL is null, and delivers the URL on the
     * main thread.
     */
    Observable<String> heroImageUrlStream() {
        return cityDao.getCurrentCityData()
                .subscribeOn(Schedulers.io())
                .filter(HomeViewModel::hasHeroImage)
                .map(CityData::getHeroImageUrl)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static boolean hasHeroImage(CityData cd) throws Exception {
        return cd.getHeroImageUrl() != null;
    }

    /**
     * Logs the tap first, then emits the URL. buyTicketsRequests also maps this emission to a buy
     * request.
     */
    public void onHeroBuyButtonSelect(String url) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_HOME_HERO_BUY_BUTTON);
        heroBuySubject.onNext(url);
    }

    public Observable<String> heroBuyButton() {
        return heroBuySubject.hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines the enabled flag and coordinates into locationState until the caller disposes the
     * result. combineLatest emits only after both streams have produced a value. On error,
     * locationState gets (false, null) and updates stop; calling this again resumes from the
     * stored state.
     */
    @CheckReturnValue
    Disposable startLocationUpdates() {
        return Observable.combineLatest(locationEnabledStream(),
                locationUpdatesStream(), Pair::new)
                .subscribe(this::onLocationUpdate, this::onLocationError);
    }

    private void onLocationUpdate(Pair<Boolean, LatLng> locationLatLngPair) throws Exception {
        locationState.onNext(locationLatLngPair);
    }

    private void onLocationError(Throwable t) throws Exception {
        Timber.tag("Location").e(t, "Could not receive location updates!");
        locationState.onNext(new Pair<>(false, null));
    }

    /**
     * Replays the stored coordinate if there is one, then completes so that concatWith switches to
     * live updates.
     */
    private void emitLastKnownLocation(ObservableEmitter<? super LatLng> emitter)
            throws Exception {
        if (locationState.hasValue()
                && locationState.getValue().getSecond() != null) {
            emitter.onNext(locationState.getValue().getSecond());
        }
        emitter.onComplete();
    }

    /**
     * Emitting the last known coordinate first lets combineLatest produce a pair before a fresh
     * fix arrives.
     */
    private Observable<LatLng> locationUpdatesStream() {
        return Observable
                .<LatLng>create(this::emitLastKnownLocation)
                .concatWith(locationHelper
                        .locationUpdates()
                        .map(HomeViewModel::toLatLng));
    }

    /**
     * With location on, looks up the nearest hub for the coordinate. With it off, returns (false,
     * null) without touching the hubs.
     */
    private ObservableSource<Pair<Boolean, NearestBusStop>> nearestStopForLocation(
            Pair<Pair<Boolean, LatLng>, List<IHub>> pair) throws Exception {
        Pair<Boolean, LatLng> locationLatLng = pair.getFirst();
        List<IHub> hubs = pair.getSecond();
        if (locationLatLng.getFirst()) {
            return nearHubStops(hubs, locationLatLng.getSecond())
                    .toObservable();
        } else {
            return Observable.just(new Pair<>(false, null));
        }
    }

    /**
     * Each locationState value is paired with the latest hub list, and withLatestFrom drops
     * location values that arrive before hubDao.all has emitted. An error becomes (false, null)
     * and ends the stream.
     */
    Observable<Pair<Boolean, NearestBusStop>> nearestStopStream() {
        return locationState.withLatestFrom(hubDao.all(), Pair::new)
                .flatMap(this::nearestStopForLocation)
                .onErrorReturnItem(new Pair<Boolean, NearestBusStop>(false, null))
        ;
    }

    // starts with the last known enabled state, or true if none is known yet
    private Observable<Boolean> locationEnabledStream() {
        // Reusing the stored flag means that a restart does not report location as on when it was
        // last known to be off.
        boolean locationEnabled =
                locationState.hasValue() ? locationState.getValue().getFirst() : true;

        // A failure in the helper counts as location off, and the enabled stream ends there.
        return Observable.just(locationEnabled)
                .concatWith(locationHelper
                        .locationEnabled()
                        .onErrorReturnItem(false));
    }

    private static LatLng toLatLng(Location location) throws Exception {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void onNearestStopSelected(int stopNumber) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_HOME_NEAREST_STOP);
        nearestStopSubject.onNext(stopNumber);
    }

    public Observable<Integer> selectedNearestStop() {
        return nearestStopSubject.hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onAttractionSelected(String attractionName,
                                     Long attractionId,
                                     Long attractionKey,
                                     AttractionType type) {
        // A closest-to-you tap and any other type log different events. Both log the name and id,
        // but only the key is passed on to the screen.
        TrackingHelper.TrackingEvent event = type == AttractionType.CLOSEST_TO_YOU ?
                TrackingHelper.TrackingEvent.TAPPED_HOME_CLOSEST_ATTRACTION :
                TrackingHelper.TrackingEvent.TAPPED_HOME_RECOMMENDED_ATTRACTION;
        trackingHelper.logBundleEvent(event,
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_NAME,
                        attractionName),
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_ID,
                        attractionId)
        );

        attractionSelectedSubject.onNext(attractionKey);
    }


    public Observable<Long> selectedAttraction() {
        return attractionSelectedSubject.hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a stop from the hub's number, colours, walking time, distance and name, or returns
     * null. Example: 49 999 m gives a stop, while 50 000 m gives null.
     */
    private NearestBusStop toNearestBusStop(HubDistance hubDistance) {

        // hubs 50 km or further away are not treated as nearby
        if (hubDistance.getDistance() < 50000) {
            int walkTimeMins = hubDistance.getWalkingTimeInMins();
            int distanceInMeters = hubDistance.getDistance();

            Integer hubNumber = hubHelper.getHubNumber(hubDistance.getHub());
            List<Integer> colors = hubHelper.getColors(hubDistance.getHub());
            String stopName = hubDistance.getHub().getName();
            NearestBusStop nearestBusStop = new NearestBusStop(
                    hubDistance,
                    hubNumber,
                    colors,
                    walkTimeMins,
                    distanceInMeters,
                    stopName);
            Timber.tag("Location").d("Nearest bus stop %d meters, walking time %d minutes",
                    distanceInMeters,
                    walkTimeMins);
            return nearestBusStop;
        } else {
            Timber.tag("Location").d("User not within proximity of buses");
        }
        return null;
    }

    Observable<List<AttractionListItem>> closestAttractionsStream() {
        // Nothing is emitted until location state, hubs and attractions have each produced a
        // value. replay(1).refCount shares one upstream, replays the last list to new
        // subscribers and disconnects when the last one leaves. An error is logged, replaced by
        // an empty list, and ends the stream.
        return Observable.combineLatest(
                //first set of positional data for sorting
                locationState,
                hubDao.all(),
                //attraction data to sort
                attractionDao.all(),
                Triple::new
        ).map(this::toAttractionListItems)
                .doOnError(HomeViewModel::onAttractionsError)
                .onErrorReturnItem(new ArrayList<>())
                .replay(1)
                .refCount()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With location on, attractions are sorted by nearness to the user; otherwise the default list
     * is used. Either result is turned into list items with the home distance comparator. If that
     * gives nothing, default-order items are used instead, and the result is capped at eight.
     * Example: 12 items come back as the first 8, and 5 come back as 5.
     */
    private List<AttractionListItem> toAttractionListItems(
            Triple<Pair<Boolean, LatLng>, List<IHub>, List<IAttraction>> triple) throws Exception {

        Pair<Boolean, LatLng> locationState = triple.getFirst();
        List<IHub> hubs = triple.getSecond();
        List<IAttraction> allAttractions = triple.getThird();

        List<AttractionItem> attractions
                = (locationState.getFirst()) ?
                recommendedAttractionsSorter.getNearestAttractions(
                        allAttractions,
                        hubs,
                        locationState.getSecond()) :
                attractionItemsFor(allAttractions, hubs);

        List<AttractionListItem> homeAttractions = AttractionUtilKt
                .getAttractionListItems(
                        attractions,
                        null,
                        AttractionUtilKt.attractionHomeDistanceComparator()
                );

        // fall back to the default order when the location-sorted list is empty
        if (homeAttractions.isEmpty()) {
            homeAttractions = AttractionUtilKt.getAttractionListItems(
                    attractionItemsFor(allAttractions, hubs),
                    null,
                    AttractionUtilKt.attractionDefaultComparator());
        }
        // subList returns a view of the first eight items, not a separate list.
        if (homeAttractions.size() > 8) {
            return homeAttractions.subList(0, 8);
        } else {
            return homeAttractions;
        }
    }

    private static void onAttractionsError(Throwable t) throws Exception {
        Timber.e(t, "Error loading closest attractions");
    }

    /**
     * Raw Pair, typed by the caller's map. It gives (true, stop) when a stop is in range and
     * (false, null) when toNearestBusStop returns null.
     */
    private Pair toNearestStopPair(HubDistance hubDistance) throws Exception {
        NearestBusStop nearestBusStop = toNearestBusStop(hubDistance);
        if (nearestBusStop == null) {
            return new Pair<>(false, null);
        } else {
            return new Pair<>(true, nearestBusStop);
        }
    }

    private Single<Pair<Boolean, NearestBusStop>> nearHubStops(
            List<IHub> hubs,
            LatLng latLng) {
        // The sorter picks the nearest hub distance for the coordinate, and the 50 km cut-off is
        // then applied in toNearestBusStop.
        return hubDistanceSorter.getNearHubDistance(hubs, latLng)
                .map(this::toNearestStopPair);
    }

    /**
     * The HashSet removes attractions that are equal by equals and gives up input order before the
     * sorter sees them. The sorter's result is copied into a new ArrayList.
     */
    List<AttractionItem> attractionItemsFor(List<IAttraction> attractions, List<IHub> hubs) {
        return new ArrayList<>(recommendedAttractionsSorter.getAttractionsList(
                new HashSet<>(attractions),
                hubs,
                null));
    }

    /**
     * Rebuilds the banner whenever the day's disruption list changes. The day is fixed by
     * Calendar.getInstance when this method is called, not as time passes.
     */
    Observable<ServiceMessage> serviceMessageStream() {
        return disruptionDao.disruptionsForDay(Calendar.getInstance())
                .map(this::serviceMessageForAttractions)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs whether the banner will show; an empty list gives the hidden message.
     */
    private ServiceMessage serviceMessageForAttractions(List disruptions) throws Exception {
        Timber.d(disruptions.isEmpty() ? "Hide service notification" : "Show service notification");
        return toServiceMessage(disruptions);
    }

    /**
     * Several disruptions give a visible banner with their count and the worst severity's colour,
     * but no single disruption. Exactly one gives a visible banner with that disruption, and its
     * label and colour follow its severity; a severity other than severe or minor gets no label.
     * None gives a hidden banner with count 0.
     */
    private ServiceMessage toServiceMessage(List<IDisruption> disruptions) {

        if (disruptions.size() > 1) {
            @ColorRes Integer color = disruptionSeverityColor(disruptions);
            return new ServiceMessage(true, null, 0, disruptions.size(), color);

        } else {
            if (disruptions.size() == 1) {
                IDisruption disruption = disruptions.get(0);

                if (disruption.getSeverity().equals(IDisruption.Severity.SEVERE.getValue())) {

                    return new ServiceMessage(
                            true,
                            disruption,
                            R.string.severe_parenthesis,
                            disruptions.size(),
                            R.color.colorDisruptionSevere
                    );
                } else if (disruption.getSeverity().equals(IDisruption.Severity.MINOR.getValue())) {
                    return new ServiceMessage(true, disruption, R.string.minor_parenthesis, disruptions.size(), R.color.colorDisruptionMinor);
                }
                return new ServiceMessage(true, disruption, null, disruptions.size(), R.color.colorDisruption);
            }

            // hide case
            return new ServiceMessage(false, null, null, 0, R.color.colorDisruption);
        }

    }

    @ColorRes
    private Integer disruptionSeverityColor(List<IDisruption> disruptions) {
        // Starts from minor. A severe entry returns the severe colour at once; an entry whose
        // severity differs from MINOR.toString() switches the result to the normal disruption
        // colour.
        IDisruption.Severity currentSeverity = IDisruption.Severity.MINOR;
        @ColorRes int currentColor = R.color.colorDisruptionMinor;

        for (IDisruption disruption : disruptions) {
            if (disruption.getSeverity().equals(IDisruption.Severity.SEVERE.getValue())) {
                return R.color.colorDisruptionSevere;
            }

            // The minor check here compares with toString(), while the severe check above compares
            // with getValue().
            if (disruption.getSeverity().equals(IDisruption.Severity.MINOR.toString()) ||
                    currentSeverity == IDisruption.Severity.SEVERE
            ) {
                continue;
            }

            currentSeverity = IDisruption.Severity.NORMAL;
            currentColor = R.color.colorDisruption;
        }

        return currentColor;
    }

    /**
     * A count of one opens that disruption if it is present. Any other count, zero included, opens
     * the inbox instead.
     */
    public void onServiceMessageSelect(ServiceMessage message) {

        if (message.getDisruptionsCount() == 1) {
            if (message.getDisruption() != null) {
                disruptionSubject.onNext(message.getDisruption());
            }

        } else {
            showInboxSubject.onNext(true);
        }

    }

    public Observable<IDisruption> showMessage() {
        return disruptionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> showInbox() {
        return showInboxSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<Integer> inboxBadgeCountStream() {
        return userEngagementModel.getInbox()
                .badgeCount()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the inbox messages of each current city that is emitted. Errors are swallowed, and
     * the Completable completes only when the city stream does.
     */
    public Completable cleanInbox(Activity activity) {
        return cityDao
                .getCurrentCity()
                .flatMapCompletable(currentCity -> deleteCityInbox(activity, currentCity))
                .onErrorComplete();
    }

    private CompletableSource deleteCityInbox(Activity activity, ICity currentCity) throws Exception {
        return userEngagementModel.deleteCityMessages(currentCity.getCityId(), activity);
    }

    /**
     * Whether the current city's stops are stored. False means its data still has to be
     * downloaded.
     */
    public Observable<Boolean> hasStoredHubs() {
        // distinctUntilChanged makes this emit only on changes between empty and non-empty, not on
        // every hub update.
        return hubDao.all()
                .map(hubs -> !hubs.isEmpty())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Buy-tickets taps, from the buy button, the menu or the hero image.
     */
    public Observable<Boolean> buyTicketsRequests() {
        // Hero buy taps count as buy requests too, so one hero tap reaches both heroBuyButton and
        // this stream.
        return buyTicketsSubject
                .mergeWith(heroBuySubject.map(url -> true))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onBuyTicketsClicked() {
        buyTicketsSubject.onNext(true);
    }

    /**
     * The buy page of the city opens.
     */
    public void onBuyTicketsOpened(String cityId) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.VIEW_BUY_TICKETS,
                new Pair<>(TrackingHelper.BundleEvent.CITY_ID, cityId));
    }

    /**
     * The about page opens.
     */
    public void onAboutOpened() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_ABOUT);
    }

    /**
     * The user switches city.
     */
    public void onSwitchCity() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_SWITCH_CITY);
    }

    /**
     * The FAQ or contact page opens.
     */
    public void onContactUsOpened() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_FAQS);
    }

    /**
     * The offers inbox opens; screen names the screen it was opened from.
     */
    public void onViewOffersClicked(String screen) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_INBOX);
    }

    public Observable<List<SpecialOffer>> heroMessages() {
        return userEngagementModel.getHeroMessageInbox()
                .heroMessages()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * (false, empty list) while location is off; otherwise (true, the attractions closest to the
     * user).
     */
    public Observable<Pair<Boolean, List<AttractionItem>>> nearYouAttractions() {
        // Reacts only to changes of the enabled flag, so a new coordinate does not rebuild the
        // chain; the inner stream handles it. switchMap drops the old attractions stream when the
        // flag flips.
        return locationState
                .map(Pair::getFirst)
                .distinctUntilChanged()
                .switchMap(this::nearYouAttractionsFor);
    }

    private Observable<Pair<Boolean, List<AttractionItem>>> nearYouAttractionsFor(
            Boolean locationEnabled) {
        if (locationEnabled) {
            // Each switch to enabled builds a fresh closest-attractions chain, so its replay(1) is
            // shared only within that switch.
            return closestAttractionsStream()
                    .map(items -> new Pair<>(true, toAttractionItems(items)));
        } else {
            return Observable.just(new Pair<>(false, new ArrayList<>()));
        }
    }

    /**
     * Keeps plain and pinned attraction entries, in list order, and drops every other kind of list
     * item.
     */
    private static List<AttractionItem> toAttractionItems(List<AttractionListItem> items) {
        List<AttractionItem> attractionItems = new ArrayList<>();
        for (AttractionListItem item : items) {
            if (item instanceof AttractionListItem.Attraction) {
                attractionItems.add(((AttractionListItem.Attraction) item).getItem());
            } else if (item instanceof AttractionListItem.PinnedAttraction) {
                attractionItems.add(((AttractionListItem.PinnedAttraction) item).getItem());
            }
        }
        return attractionItems;
    }

    /**
     * The city's attractions in the default order, without location.
     */
    public Observable<List<AttractionItem>> recommendedAttractions() {
        // Re-sorts whenever the attractions or the hubs change, once both have emitted.
        return Observable.combineLatest(attractionDao.all(), hubDao.all(), this::attractionItemsFor)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> disruptionVisible() {
        return serviceMessageStream().map(ServiceMessage::getNoticeVisibility);
    }

    /**
     * The disruption to show; nothing is emitted while there are several, or none.
     */
    public Observable<IDisruption> disruption() {
        // Only the single-disruption case of toServiceMessage carries a disruption, so this filter
        // lets through only that case.
        return serviceMessageStream()
                .filter(message -> message.getDisruption() != null)
                .map(ServiceMessage::getDisruption);
    }

    /**
     * Acts on the message the banner shows: one disruption opens it, several open the inbox.
     */
    public void onServiceNotificationClicked() {
        // Takes the current banner state once and acts on it. firstElement ends the subscription
        // after that message, so it needs no disposal.
        serviceMessageStream()
                .firstElement()
                .subscribe(this::onServiceMessageSelect, Timber::e);
    }

    /**
     * The ticket streams and ticket events are passed unchanged to the injected ticket view model.
     */
    @Override
    public Observable<List<TicketOverview>> activeBusTicket() {
        return ticketHomeScreenViewModel.activeBusTicket();
    }

    @Override
    public void ticketSelected(View sharedTransitionView, List<String> ticketIds) {
        ticketHomeScreenViewModel.ticketSelected(sharedTransitionView, ticketIds);
    }

    @Override
    public Observable<Pair<View, List<TicketDetails>>> showTicketDetails() {
        return ticketHomeScreenViewModel.showTicketDetails();
    }
}
