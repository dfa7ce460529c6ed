/*
 * Holds the selected attraction for its views. selectAttraction looks the attraction up by
 * database id, then by attraction id, and sends it to LiveData and to a subject that drives the
 * special-offer stream. Buy and closest-stop taps are logged through TrackingHelper and forwarded
 * as events on subjects, which are exposed read-only on the main thread. The class also finds the
 * nearest bus stop among all hubs, checks attraction links through URLValidityChecker, and
 * supplies the tab icon arrays.
 */
package com.pridador.bbt.attractions;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.home.NearestBusStop;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.user.inbox.AttractionSpecialOfferInbox;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.pridador.bbt.util.RecommendedAttractionsSorter;
import com.pridador.bbt.util.URLValidityChecker;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class AttractionViewModel extends ViewModel {

    private Resources resources;

    private AttractionDao attractionDao;
    private HubDao hubDao;

    private TrackingHelper trackingHelper;

    private final URLValidityChecker urlValidityChecker;
    private final AttractionSpecialOfferInbox specialOfferInbox;

    /**
     * A BehaviorSubject replays the latest selection, so a subscriber that joins getSpecialOffer
     * after selectAttraction still gets offers for that attraction.
     */
    private BehaviorSubject<IAttraction> selectedAttractionSubject = BehaviorSubject.create();
    /**
     * PublishSubjects do not replay, so a tap emitted while nothing is subscribed is lost.
     */
    private final PublishSubject<String> buyCtaSubject = PublishSubject.create();
    private final PublishSubject<Long> closestStopSubject = PublishSubject.create();

    private MutableLiveData<IAttraction> attractionLiveData = new MutableLiveData<>();

    private MutableLiveData<String> attractionMessageIdLiveData = new MutableLiveData<>();

    private RecommendedAttractionsSorter recommendedAttractionsSorter;

    @Inject
    public AttractionViewModel(Resources resources, AttractionDao attractionDao,
                               TrackingHelper trackingHelper, URLValidityChecker urlValidityChecker,
                               AttractionSpecialOfferInbox specialOfferInbox,
                               RecommendedAttractionsSorter recommendedAttractionsSorter,
                               HubDao hubDao) {
        this.resources = resources;
        this.attractionDao = attractionDao;
        this.trackingHelper = trackingHelper;
        this.urlValidityChecker = urlValidityChecker;
        this.specialOfferInbox = specialOfferInbox;
        this.recommendedAttractionsSorter = recommendedAttractionsSorter;
        this.hubDao = hubDao;
    }

    /**
     * Keeps the offers whose attraction id matches and emits the first of them. For offers with
     * ids 3, 7 and 7 and attraction 7, it emits the first id-7 offer. With no match, the Maybe
     * completes empty, and that inbox update emits nothing.
     */
    private static MaybeSource attractionOffersMaybe(IAttraction attraction, List offers) throws
            Exception {
        return Observable.fromIterable(offers)
                .filter(offer -> matchesAttraction(attraction, (SpecialOffer) offer))
                .toList()
                .filter(list -> hasOffers(((List) list)))
                .map(list -> firstOffer(((List) list)));
    }

    /**
     * Each inbox emission is mapped to at most one offer. An inbox error ends this stream quietly
     * instead of reaching the subscriber.
     */
    private ObservableSource specialOffersFor(IAttraction item) throws Exception {
        return specialOfferInbox.attractionSpecialOffers()
                .flatMapMaybe(offers -> attractionOffersMaybe(item, (List) offers))
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * switchMap drops the previous attraction's offer stream when a new attraction is selected, so
     * its offers stop arriving.
     */
    public Observable<SpecialOffer> getSpecialOffer() {
        return selectedAttractionSubject
                .switchMap(item -> specialOffersFor(item))
                .observeOn(AndroidSchedulers.mainThread());
    }

    void selectAttraction(long attractionId) {
        // Blocks the calling thread. A null result falls through to a lookup by attraction id.
        IAttraction attraction = (IAttraction) attractionDao.attraction(attractionId).blockingGet();

        if (attraction == null) {
            // The cast to int drops the high bits of any id beyond the int range.
            attraction = (IAttraction) attractionDao.attractionByAttractionId((int) attractionId).blockingGet();
        }

        // RxJava subjects reject null, so only a found attraction is sent to the subject. LiveData
        // still receives null, so its observers see a failed lookup.
        if (attraction != null) {
            selectedAttractionSubject.onNext(attraction);
        }
        // LiveData.setValue must run on the main thread, so selectAttraction must be called there.
        attractionLiveData.setValue(attraction);
    }


    public NearestBusStop nearestStop(LatLng latLng) {
        // Blocks until the hub DAO's first emission, then searches every hub for the stop nearest
        // latLng.
        List hubList = (List) hubDao.all().blockingFirst();
        return recommendedAttractionsSorter.getNearestStopToAttraction(hubList, latLng);
    }


    public void onBuyButtonSelect(String attractionName, Long attractionId,
                                  String attractionUrl) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_ATTRACTION_BUY_TICKETS,
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_NAME, attractionName),
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_ID, attractionId));

        // Logging happens before the URL is emitted, so the event is recorded even when nothing is
        // subscribed.
        buyCtaSubject.onNext(attractionUrl);
    }

    public void onClosestStopSelect(Long stopId, String attractionName, Long attractionId) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_ATTRACTION_VIEW_MAP,
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_ID, attractionId),
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_NAME, attractionName));

        // Emits nothing to late subscribers; see closestStopSubject.
        closestStopSubject.onNext(stopId);
    }

    private static boolean matchesAttraction(IAttraction attraction, SpecialOffer offer) throws
            Exception {
        return offer.getAttractionId() == attraction.getId();
    }

    private static boolean hasOffers(List elements) throws Exception {
        return !elements.isEmpty();
    }

    private static SpecialOffer firstOffer(List elements) throws Exception {
        return ((SpecialOffer) elements.get(0));
    }

    public Observable<String> attractionBuyCta() {
        // hide stops callers from casting back to the subject and pushing events; delivery happens
        // on the main thread.
        return buyCtaSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Long> closestStop() {
        return closestStopSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    MutableLiveData<IAttraction> getAttractionLiveData() {
        return attractionLiveData;
    }


    public MutableLiveData<String> getAttractionMessageId() {
        return attractionMessageIdLiveData;
    }


    /**
     * Only logs the event; no state changes.
     */
    public void onAttractionTextExpanded(String attractionName, Long attractionId) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_ATTRACTION_READ_MORE,
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_NAME, attractionName),
                new Pair<>(TrackingHelper.BundleEvent.ATTRACTION_ID, attractionId));
    }

    /**
     * setValue must run on the main thread.
     */
    public void setAttractionMessageId(String messageId) {
        attractionMessageIdLiveData.setValue(messageId);
    }

    /**
     * Tab icons of the attraction lists, in tab order: nearby, attractions, dining, landmarks,
     * shopping and favourites.
     */
    public int[] getSelectedIcons() {
        return new int[]{
                R.drawable.near_to_me_selected,
                R.drawable.btn_attractions_attractions_on2x,
                R.drawable.btn_attractions_dining_on2x,
                R.drawable.btn_attractions_landmarks_on2x,
                R.drawable.btn_attractions_shopping_on2x,
                R.drawable.btn_attractions_wishlist_on2x};
    }

    /**
     * Uses the same tab order as getSelectedIcons, so index i in both arrays refers to the same
     * tab.
     */
    public int[] getUnselectedIcons() {
        return new int[]{
                R.drawable.near_to_me,
                R.drawable.btn_attractions_attractions_off2x,
                R.drawable.btn_attractions_dining_off2x,
                R.drawable.btn_attractions_landmarks_off2x,
                R.drawable.btn_attractions_shopping_off2x,
                R.drawable.btn_attractions_wishlist_off2x};
    }

    /**
     * The link the hero image opens: the attraction's url, or "" when it has none or it is badly
     * formed.
     */
    public String getHeroNavLink(IAttraction attraction) {
        return urlValidityChecker.isAttractionUrlValid(attraction);
    }

    /**
     * The website of the attraction's contact details, or "" when it has none or it is badly
     * formed.
     */
    public String getWebsiteUrl(IAttraction attraction) {
        return urlValidityChecker.isAttractionWebsiteLinkValid(attraction);
    }
}
