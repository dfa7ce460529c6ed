/*
 * Holds the onboarding state behind the post-tour screen. Selecting a city runs three blocking
 * steps in order. First it clears stored onboarding data, tags and events. Then it stores new
 * onboarding data for the city and sets the chat user's city property. Finally it reads the stored
 * data back and reports onboarding complete for its city id. Only after all three does citySubject
 * emit the city to subscribers of newCitySelected.
 */
package com.pridador.bbt.posttour;

import android.app.Activity;
import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.viewmodel.BaseViewModel;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.PostTourSpecialOfferInbox;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PostTourViewModel extends BaseViewModel {
  private TrackingHelper trackingHelper;
  /**
   * Replays the last selected city to each new subscriber; it starts empty, so nothing is emitted
   * before the first selection.
   */
  private BehaviorSubject<ICity> citySubject = BehaviorSubject.create();
  private CityDao cityDao;
  private OnboardDao onboardDao;
  private UserEngagementModel userEngagementModel;
  private final PostTourSpecialOfferInbox specialOfferInbox;
  public final Freshchat freshChat;

  @Inject
  public PostTourViewModel(
      CityDao cityDao,
      OnboardDao onboardDao,
      TrackingHelper trackingHelper,
      UserEngagementModel userEngagementModel,
      PostTourSpecialOfferInbox specialOfferInbox,
      Context context) {
    this.cityDao = cityDao;
    this.onboardDao = onboardDao;
    this.trackingHelper = trackingHelper;
    this.specialOfferInbox = specialOfferInbox;
    this.freshChat = Freshchat.getInstance(context.getApplicationContext());
    this.userEngagementModel = userEngagementModel;
  }

  private void resetOnboardingData(Activity activity) {
    // Each blockingAwait rethrows a failure, which aborts the remaining steps and the whole city
    // selection.
    onboardDao.clear().blockingAwait();
    userEngagementModel.clearTags().blockingAwait();
    userEngagementModel.clearEvents().blockingAwait();
    // Unlike the steps above, this delete is not awaited: it returns before finishing, and any
    // error is dropped.
    userEngagementModel.deleteCityMessages("", activity).onErrorComplete().subscribe();
  }

  private void completeOnboarding(ICity city) {
    this.completeOnboardingForCity(city).blockingAwait();

    HashMap<String, String> freshChatUserProperties = new HashMap<>();
    freshChatUserProperties.put("city", city.getName());
    try {
      PostTourViewModel.this.freshChat.setUserProperties(freshChatUserProperties);
    } catch (MethodNotAllowedException e) {
      Timber.e(e);
    }

    // Reads back the data stored just above, so it must run after completeOnboardingForCity has
    // finished.
    this.sendOnboardingCompleteEvent().blockingAwait();
  }

  private CompletableSource markOnboardingComplete(OnboardData onboardData) throws Exception {
    return userEngagementModel.onBoardingComplete(onboardData.selectedCity.getTarget().getCityId());
  }

  private static OnboardData buildOnboardData(ICity selectedNewCity) throws Exception {
    OnboardData onboardData = new OnboardData();
    onboardData.setCity(selectedNewCity);
    onboardData.setRunMapTutorial(true);
    onboardData.setOnboardComplete(true);
    onboardData.setPushNotificationDecided(true);
    return onboardData;
  }

  private Completable completeOnboardingForCity(ICity selectedNewCity) {
    return Single.fromCallable(() -> buildOnboardData(selectedNewCity))
        .flatMapCompletable(onboardData -> storeOnboardData(onboardData));
  }

  /**
   * Gets the current city, or null if none is set.
   */
  ICity getCurrentCity() {
    // An error or an empty stream both fall back to a new OnboardData, and the result is whatever
    // city that object reports. Null is returned directly only when onboardDao is null.
    return onboardDao != null
        ? onboardDao.getData().onErrorReturnItem(new OnboardData()).blockingFirst(new OnboardData()).getCity()
        : null;
  }

  public Maybe<SpecialOffer> getSpecialOffer() {
    // Errors end the stream with no value, and any offer is delivered on the main thread for the
    // fragment's views.
    return specialOfferInbox
        .specialOffers()
        .onErrorComplete()
        .observeOn(AndroidSchedulers.mainThread());
  }

  public void selectNewCity(ICity city, Activity activity) {
    this.resetOnboardingData(activity);
    this.completeOnboarding(city);
    this.citySubject.onNext(city);
  }

  @NotNull
  public Completable sendOnboardingCompleteEvent() {
    // firstElement takes only the first emission, so a stream that keeps emitting still completes;
    // an empty stream completes without reporting anything.
    return onboardDao.getData().firstElement().flatMapCompletable(this::markOnboardingComplete);
  }

  private CompletableSource storeOnboardData(OnboardData onboardData) throws Exception {
    return onboardDao.store(onboardData);
  }

  public List<ICity> getCities() {
    // Blocks until the query returns; the raw cast lets the DAO's list be returned as a list of
    // ICity.
    return (List) cityDao.getCities().blockingGet();
  }

  public Observable<ICity> newCitySelected() {
    return citySubject.hide();
  }
}
