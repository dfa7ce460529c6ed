/*
 * Resets the app's local state for a newly chosen city and finishes onboarding. The public
 * updateCityDataAndFinishOnboarding clears disruptions, engagement events, tags, city messages and
 * local city data in parallel. It then refreshes all data for the new city and calls
 * completeOnboarding, which stores new onboard data and reports completion in parallel before
 * saving the city etag and the chat user property. Each stage starts only after the previous one
 * completes, and a failing clear or store fails the whole chain.
 */
package com.pridador.bbt.changecity

import android.app.Activity

import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.repository.objectbox.DisruptionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.repository.util.SharedPrefsHelper
import com.pridador.bbt.user.UserEngagementModel
import com.pridador.bbt.util.CityDataInteractor
import com.pridador.bbt.util.NotificationsUtil
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class CityChangeService
    @Inject
    constructor(
        private val onboardDao: OnboardDao,
        private val sharedPrefsHelper: SharedPrefsHelper,
        private val trackingHelper: TrackingHelper,
        private val userEngagementModel: UserEngagementModel,
        private val disruptionDao: DisruptionDao,
        private val cityDataInteractor: CityDataInteractor,
        private val notificationsUtil: NotificationsUtil,
    ) {
        // Subscription happens on the io scheduler, so the database writes and the chat call below
        // run off the caller's thread.
        private fun completeOnboarding(
            city: ICity,
            activity: Activity,
        ): Completable =
            Completable
                .mergeArray(
                    storeOnboardData(city),
                    sendOnboardingCompleteEvent(activity),
                ).andThen(Completable.fromAction { storeCityAndSetChatProperties(this, city, activity) })
                .subscribeOn(Schedulers.io())

        // Stores the city's etag and tags the chat user with the city name
        private fun storeCityAndSetChatProperties(
            cityChangeService: CityChangeService,
            city: ICity,
            activity: Activity,
        ) {
            val userProperties = HashMap<String, String>()
            userProperties["city"] = city.name
            cityChangeService.sharedPrefsHelper.storeCurrentCityEtag(city.cityId)
            // The exception is only logged, so a refusal from the chat SDK does not fail the
            // onboarding Completable.
            try {
                Freshchat.getInstance(activity).setUserProperties(userProperties)
            } catch (e: MethodNotAllowedException) {
                Timber.e(e)
            }
        }

        // fromCallable defers building the OnboardData until subscription.
        private fun storeOnboardData(city: ICity): Completable =
            Single
                .fromCallable { createOnboardData(city) }
                .flatMapCompletable { onboardData -> onboardDao.store(onboardData) }

        // Marks onboarding complete and the push notification choice as decided, and turns the map
        // tutorial flag on.
        private fun createOnboardData(city: ICity): OnboardData {
            val onboardData = OnboardData()
            onboardData.setCity(city)
            onboardData.runMapTutorial = true
            onboardData.isOnboardComplete = true
            onboardData.isPushNotificationDecided = true
            return onboardData
        }

        // updateAllData is retried twice, giving up to three attempts, and a final error is turned
        // into completion, so onboarding still finishes when the refresh fails.
        fun updateCityDataAndFinishOnboarding(
            activity: Activity,
            city: ICity,
        ): Completable =
            Completable
                .mergeArray(
                    disruptionDao.clear(),
                    userEngagementModel.clearEvents(),
                    userEngagementModel.clearTags(),
                    userEngagementModel.deleteCityMessages(city.name, activity),
                    cityDataInteractor.clearLocalData().subscribeOn(Schedulers.io()),
                ).andThen(cityDataInteractor.updateAllData(city.cityId, true).retry(2).onErrorComplete())
                .andThen(completeOnboarding(city, activity))

        // Uses only the first emitted OnboardData; if the source completes empty, no event is sent
        // and the Completable simply completes.
        private fun sendOnboardingCompleteEvent(activity: Activity): Completable =
            onboardDao.data
                .firstElement()
                .flatMapCompletable { onboardData ->
                    userEngagementModel.onBoardingComplete(onboardData.selectedCity.target.cityId)
                }
    }
