/*
 * Keeps the user's onboarding answers (city, ticket status, trip start date, travel companions and
 * chosen attractions) in RxJava subjects that screens read through hidden Observables. The
 * constructor blocks to read any saved OnboardData and seeds the subjects from it, so earlier
 * answers reappear. Each setter pushes a value and then signals the UI through nextScreenSubject,
 * interestsRequestSubject or the ScreenEvent live event. Onboarding ends in completeOnboarding,
 * reached from safeSelectedInterests once push notifications are decided or from onPushDecided. It
 * writes every subject's current value to the OnboardDao and then emits ONBOARDING_COMPLETE.
 */
package com.pridador.bbt.onboarding;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.support.viewmodel.BaseViewModel;
import com.pridador.bbt.distance.DistanceLatLng;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.distance.DistanceSorterImpl;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.onboarding.attractions.Attraction;
import com.pridador.bbt.onboarding.attractions.AttractionKt;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.util.DateConverters;
import com.pridador.bbt.util.SingleLiveEvent;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class OnboardViewModel extends BaseViewModel {

    /**
     * One-shot UI events, set synchronously through emitScreenEvent.
     */
    private final SingleLiveEvent<ScreenEvent> screenEvents = new SingleLiveEvent<>();
    /**
     * Has no default, so getCity subscribers see nothing until a city is loaded or pushed, and
     * saveOnboardData reads null before then.
     */
    private BehaviorSubject<ICity> citySubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> hasTicketSubject = BehaviorSubject.create();
    private BehaviorSubject<SelectedStartDate> startDateOptionSubject = BehaviorSubject.create();
    /**
     * -1 means no date chosen; classifyStartDate maps any value of zero or less to NONE.
     */
    private BehaviorSubject<Long> startDateMsSubject = BehaviorSubject.createDefault(-1L);
    private BehaviorSubject<String> travelWithSubject = BehaviorSubject.createDefault("");
    /**
     * The default list is mutable; setAttractionSelected edits whichever list instance the subject
     * holds and re-emits that same instance.
     */
    private BehaviorSubject<List<Attraction>> attractionsSubject = BehaviorSubject.createDefault(new ArrayList<>());
    /**
     * Fired when interests are saved before the push question is answered; the activity answers it
     * by showing the rationale dialog.
     */
    private PublishSubject<Boolean> interestsRequestSubject = PublishSubject.create();
    /**
     * A PublishSubject does not replay, so an observer that subscribes after an emission misses
     * it; the activity subscribes only while started.
     */
    private PublishSubject<NextScreen> nextScreenSubject = PublishSubject.create();
    /**
     * Once true, saving interests completes onboarding without asking about push notifications.
     */
    private boolean pushNotificationDecided = false;


    private OnboardDao onboardDao;
    private CityDao cityDao;
    private LocationHelper locationHelper;
    private DistanceSorter distanceSorter;
    /**
     * Full attraction catalogue, loaded once; every selection restored in the constructor is one
     * of these instances.
     */
    private final List<Attraction> attractions;
    private TrackingHelper trackingHelper;


    @Inject
    public OnboardViewModel(OnboardDao onboardDao, TrackingHelper trackingHelper, Context context, LocationHelper locationHelper, CityDao cityDao) {
        this.onboardDao = onboardDao;
        this.cityDao = cityDao;
        this.locationHelper = locationHelper;
        this.distanceSorter = new DistanceSorterImpl();
        this.attractions = AttractionKt.getAttractions(context);

        // Errors are swallowed into an empty stream and blockingFirst(null) then yields null, so a
        // failed or empty read leaves every subject at its default.
        OnboardData data = onboardDao.getData().onErrorResumeNext(Observable.empty()).blockingFirst(null);
        if (data != null) {
            citySubject.onNext(data.getCity());
            hasTicketSubject.onNext(data.getHasTicket());
            travelWithSubject.onNext(data.getTravelWith());
            startDateMsSubject.onNext(data.getStartDateInMs());
            // The option is derived again from the stored time, not stored itself: a start saved
            // as tomorrow and read the next day equals today's start and becomes TODAY.
            startDateOptionSubject.onNext(classifyStartDate(data.getStartDateInMs()));
            pushNotificationDecided = data.isPushNotificationDecided();
            List<Attraction> userAttractions = new ArrayList<>();
            List<String> userInterestPrefs = data.getUserInterestPrefs();
            // Walks the catalogue rather than the saved tags, so restored selections follow
            // catalogue order and tags with no matching attraction are dropped.
            for (Attraction attraction : this.attractions) {
                if (userInterestPrefs.contains(attraction.getTag())) {
                    userAttractions.add(attraction);
                }
            }
            attractionsSubject.onNext(userAttractions);
        }

        this.trackingHelper = trackingHelper;
    }

    private void pushCity(ICity city) {
        citySubject.onNext(city);
    }

    /**
     * Clears the date, companion and interest answers in memory, then blocks until the stored data
     * is cleared; city and ticket status are not reset here.
     */
    private void resetOnboarding() {
        resetStartDate();
        clearTravelWith();
        clearAttractions();
        onboardDao.clear().blockingAwait();
    }

    private void clearAttractions() {
        attractionsSubject.onNext(new ArrayList<>());
    }

    private void resetStartDate() {
        startDateMsSubject.onNext(-1L);
        startDateOptionSubject.onNext(SelectedStartDate.NONE);
    }

    private void clearTravelWith() {
        travelWithSubject.onNext("");
    }


    private void completeOnboarding() {
        // Blocks until the data is stored, so ONBOARDING_COMPLETE is only emitted after the write
        // succeeds.
        saveOnboardData().blockingAwait();
        emitScreenEvent(ScreenEvent.ONBOARDING_COMPLETE);
    }

    /**
     * Start of the nearest Saturday on or after today; Sunday counts as past the weekend. Example:
     * on a Wednesday it adds 3 days, on a Sunday 6.
     */
    private LocalDateTime thisWeekendStart() {
        LocalDateTime saturday = LocalDate.now().atStartOfDay();
        DayOfWeek dayOfWeek = LocalDate.now().getDayOfWeek();
        switch (dayOfWeek) {

            case MONDAY:
                saturday = saturday.plusDays(5);
                break;
            case TUESDAY:
                saturday = saturday.plusDays(4);
                break;
            case WEDNESDAY:
                saturday = saturday.plusDays(3);
                break;
            case THURSDAY:
                saturday = saturday.plusDays(2);
                break;
            case FRIDAY:
                saturday = saturday.plusDays(1);
                break;
            case SATURDAY:
                saturday = saturday.plusDays(0);
                break;
            case SUNDAY:
                saturday = saturday.plusDays(6);
                break;
        }
        return saturday;
    }

    private Completable saveOnboardData() {
        // fromCallable reads the subjects only when the Completable is subscribed, so values set
        // before that moment are the ones stored.
        Single<OnboardData> onboardDataSingle = Single.fromCallable(() -> {
            OnboardData onboardDataLocal = new OnboardData();

            onboardDataLocal.setCity(citySubject.getValue());
            onboardDataLocal.setHasTicket(hasTicketSubject.getValue());
            onboardDataLocal.setRunMapTutorial(true);
            onboardDataLocal.setStartDateInMs(startDateMsSubject.getValue());
            onboardDataLocal.setTravelWith(travelWithSubject.getValue());
            // Run-map-tutorial, onboarding-complete and push-decided are stored as true whatever
            // the in-memory flag holds.
            onboardDataLocal.setOnboardComplete(true);
            onboardDataLocal.setPushNotificationDecided(true);

            // Interests are persisted as attraction tags, in selection order; the constructor
            // turns them back into catalogue attractions.
            List<String> prefList = new ArrayList<>(attractionsSubject.getValue().size());

            for (Attraction attraction : attractionsSubject.getValue()) {
                prefList.add(attraction.getTag());
            }

            onboardDataLocal.setUserInterestPrefs(prefList);

            return onboardDataLocal;
        });

        return onboardDataSingle.flatMapCompletable(onboardData -> onboardDao.store(onboardData));
    }


    /**
     * A new ticket answer drops the date and companion answers given under the old one before
     * routing to the matching flow.
     */
    public void amendHasTicket(boolean hasTicket) {
        hasTicketSubject.onNext(hasTicket);

        resetStartDate();
        clearTravelWith();
        nextScreenSubject.onNext(hasTicket ? NextScreen.USER_HAS_TICKET : NextScreen.USER_HAS_NO_TICKET);

    }

    public void amendTravellingPartners(String travellingPartners) {

        // Tracking is sent before the value is stored and the TRAVEL_WITH event fires.
        trackTravelWith(travellingPartners);
        travelWithSubject.onNext(travellingPartners);
        emitScreenEvent(ScreenEvent.TRAVEL_WITH);
    }

    public void amendTripStartDate(LocalDateTime startDate) {
        // A picked date gets the same option as a preset would: a date three weeks ahead that
        // falls on a Saturday is classed THIS_WEEKEND.
        SelectedStartDate option = classifyStartDate(DateConverters.toTimestamp(startDate));
        applyStartDate(startDate, option);
    }

    public Observable<List<Attraction>> availableAttractions() {
        // Emits the whole catalogue once and completes.
        return Observable.just(attractions);
    }

    /**
     * Called by the activity once the push dialog or the permission request is answered.
     */
    void onPushDecided() {
        pushNotificationDecided = true;
        completeOnboarding();
    }

    Observable<NextScreen> observeNextScreen() {
        return nextScreenSubject.hide();
    }

    Observable<Boolean> observeInterestsRequest() {
        return interestsRequestSubject.hide();
    }

    public Observable<List<ICity>> getCities() {
        return cityDao.getCities().toObservable();
    }

    public Observable<ICity> getCity() {
        return citySubject.hide();
    }

    public Observable<SelectedStartDate> getSelectedStartDate() {
        return startDateOptionSubject.hide();
    }

    /**
     * Each location update becomes a LatLng; the cities are then loaded and sorted nearest first,
     * and the first is emitted. Location errors end the stream silently. An empty city list makes
     * get(0) throw, which reaches the subscriber as an error. Results are delivered on the main
     * thread.
     */
    public Observable<ICity> nearestLocation() {
        return locationHelper.locationUpdates()
                .onErrorResumeNext(Observable.empty())
                .map(location -> new LatLng(location.getLatitude(), location.getLongitude()))
                .flatMapSingle(latLng -> cityDao.getCities().map(iCities -> {
                    List<DistanceLatLng> sortedCities = distanceSorter.sortByNearestFirst(latLng, iCities);
                    return (ICity) sortedCities.get(0).getItem();
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onBuyTicketClicked() {
        nextScreenSubject.onNext(NextScreen.BUY_TICKET);
    }

    public void safeSelectedInterests() {
        // Before the push question is decided, emits a request instead; the activity's dialog
        // answer then leads to onPushDecided, which completes onboarding.
        if (pushNotificationDecided)
            completeOnboarding();
        else
            interestsRequestSubject.onNext(true);
    }

    public Observable<List<Attraction>> selectedAttractions() {
        return attractionsSubject.hide();
    }

    public void sendTourSelectedEvent(String cityId) {
        trackingHelper.sendTourSelectedEvent(cityId);
    }

    public void setAttractionSelected(Attraction attraction, Boolean checked) {
        // checked is unboxed, so it must not be null. Checking an attraction twice adds it twice,
        // while remove drops only the first equal entry.
        List<Attraction> prefs = attractionsSubject.getValue();
        if (checked) {
            prefs.add(attraction);
        } else {
            prefs.remove(attraction);
        }
        attractionsSubject.onNext(prefs);
    }

    public void setNewCity(ICity city) {
        // Earlier answers are cleared before the new city is pushed, so observers never see the
        // new city alongside stale answers.
        resetOnboarding();
        pushCity(city);
        nextScreenSubject.onNext(NextScreen.SELECT_TICKET_FLOW);
    }

    public void setNewCity(String cityId) {
        // Blocks until the DAO emits its first city for this id.
        ICity city = cityDao.getCity(cityId).blockingFirst();
        setNewCity(city);
    }

    public void setSelectedStartDate(SelectedStartDate day) {
        // OTHER and NONE match no case and change nothing; custom dates go through
        // amendTripStartDate instead.
        switch (day) {
            case TODAY:
                LocalDateTime today = LocalDate.now().atStartOfDay();
                applyStartDate(today, SelectedStartDate.TODAY);
                break;

            case TOMORROW:
                LocalDateTime tomorrow = LocalDate.now().plusDays(1).atStartOfDay();
                applyStartDate(tomorrow, SelectedStartDate.TOMORROW);
                break;

            case THIS_WEEKEND:
                applyStartDate(thisWeekendStart(), SelectedStartDate.THIS_WEEKEND);
                break;
        }
    }

    public Observable<Long> startDateTime() {
        return startDateMsSubject.hide();
    }

    public Observable<String> travelWith() {
        return travelWithSubject.hide();
    }

    /**
     * The time and the option are updated together before TRIP_START_DATE fires, so the event's
     * observers read consistent values.
     */
    private void applyStartDate(LocalDateTime start, SelectedStartDate option) {
        long startMs = DateConverters.toTimestamp(start);
        startDateMsSubject.onNext(startMs);
        startDateOptionSubject.onNext(option);
        emitScreenEvent(ScreenEvent.TRIP_START_DATE);
    }

    /**
     * Checks run in order: today, tomorrow, any Saturday, else OTHER. On a Friday,
     * thisWeekendStart gives tomorrow's start, which is classed TOMORROW because that check comes
     * first.
     */
    private SelectedStartDate classifyStartDate(long startMs) {
        if (startMs > 0) {
            LocalDateTime startDate = DateConverters.toLocalDate(startMs);
            LocalDateTime now = LocalDate.now().atStartOfDay();

            if (startDate.equals(now)) {
                return SelectedStartDate.TODAY;
            } else if (startDate.equals(LocalDate.now().plusDays(1).atStartOfDay())) {
                return SelectedStartDate.TOMORROW;
            } else if (startDate.getDayOfWeek().equals(DayOfWeek.SATURDAY)) {
                return SelectedStartDate.THIS_WEEKEND;
            } else {
                return SelectedStartDate.OTHER;
            }
        } else {
            return SelectedStartDate.NONE;
        }
    }

    SingleLiveEvent<ScreenEvent> getScreenEvents() {
        return screenEvents;
    }

    private void emitScreenEvent(ScreenEvent event) {
        screenEvents.setValue(event);
    }

    private void trackTravelWith(String travelWith) {
        trackingHelper.sendTourTravelWithEvent(travelWith);
    }

    /**
     * One-shot events for the screen observing getScreenEvents.
     */
    public enum ScreenEvent {
        TRIP_START_DATE, TRAVEL_WITH, ONBOARDING_COMPLETE
    }

    public enum SelectedStartDate {
        TODAY, TOMORROW, THIS_WEEKEND, OTHER, NONE;
    }

    /**
     * Routing requests read by OnboardingActivity: three swap fragments, BUY_TICKET opens the
     * purchase browser.
     */
    public enum NextScreen {
        SELECT_TICKET_FLOW, USER_HAS_TICKET, USER_HAS_NO_TICKET, BUY_TICKET
    }
}
