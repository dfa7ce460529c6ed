/*
 * Tracks user engagement by writing tags and sending events through the tag interactor, keeping
 * persistent flags in the DAO, and tidying the inbox. Most engagement calls are gated by
 * optInSignal, which reads the analytics opt-in when subscribed and lets the work run only when it
 * is true. The on-tour event sets a persisted "sent" flag after it is sent. sendOnTourEvent checks
 * that flag, and clearEvents resets it, so the event is not repeated until a reset. Inbox cleanup
 * takes the first message list, or an empty list after two seconds, and deletes messages tagged
 * with a different city.
 */
package com.pridador.bbt.user.xp

import android.app.Activity
import android.util.Log

import com.pridador.bbt.user.UserEngagementModel
import com.pridador.bbt.user.analytics.TagInteractor
import com.pridador.bbt.user.dao.UserEngagementDao
import com.pridador.bbt.user.inbox.HeroMessageInbox
import com.pridador.bbt.user.inbox.Inbox
import com.pridador.bbt.user.inbox.InboxInteractor

import ie.imobile.extremepush.api.model.InboxMessageListItem

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The DateChecker is passed in so that the "is today" rule used by sendOnTourEvent comes from
 * outside this class.
 */
class XPUserEngagementModel(
    private val tagInteractor: TagInteractor,
    private val dao: UserEngagementDao,
    override val inbox: Inbox,
    override val heroMessageInbox: HeroMessageInbox,
    private val inboxInteractor: InboxInteractor,
    private val dateChecker: DateChecker
) : UserEngagementModel {

    companion object {}

    override fun appStarted(): Completable {
        return Completable.fromAction { logNotImplemented() }
    }

    /**
     * The saves are chained with andThen, so each one runs only after the previous save completes,
     * and an error stops the rest. Dates are reset to the epoch, Date(0L). This reset is not gated
     * by the analytics opt-in.
     */
    override fun clearTags(): Completable {
        return tagInteractor.saveTag("city", "")
            .andThen(tagInteractor.saveTag("has-ticket", "no"))
            .andThen(tagInteractor.saveTag("user-types", ""))
            .andThen(tagInteractor.saveTag("user-preferences", ""))
            .andThen(tagInteractor.saveTag("tour-starts", Date(0L)))
            .andThen(tagInteractor.saveTag("ticket-purchase-completed", Date(0L)))
            .andThen(tagInteractor.saveTag("ticket-purchase-abandoned", Date(0L)))
    }

    /**
     * Deletions run through flatMapCompletable and may overlap. An empty list, including the
     * timeout fallback, completes at once without deleting anything.
     */
    override fun deleteCityMessages(currentCity: String, activity: Activity): Completable {
        return inboxInteractor.messages()
            .firstElement()
            .map { it.items }
            // Falls back to an empty list if the inbox has not emitted within two seconds
            .ambWith(
                Maybe.timer(2000L, TimeUnit.MILLISECONDS)
                    .map { emptyList<InboxMessageListItem>() }
            )
            .flattenAsObservable { it }
            .filter {
                isOtherCityMessage(
                    it,
                    currentCity
                )
            }
            .map { it.message }
            .flatMapCompletable {
                inboxInteractor.deleteMessage(it, activity)
            }
    }

    private fun isOtherCityMessage(
        messageListItem: InboxMessageListItem,
        currentCity: String
    ): Boolean {
        val data = messageListItem.message?.data
        // A message with no data or no "city" key is kept. For example, "Dublin" against current
        // "dublin" is kept, while "Paris" against "dublin" is deleted. A null value under the
        // "city" key counts as a different city.
        if (data != null && data.containsKey("city")) {
            val messageCity = data["city"]
            if (!currentCity.equals(messageCity, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    override fun onBoardingComplete(cityId: String): Completable {
        // The steps run in order: the city tag, on_tour, first_launch, then city_change. Sending
        // on_tour here also sets the "sent" flag, so sendOnTourEvent stays silent until
        // clearEvents runs.
        return optInSignal.flatMapCompletable {
            saveCityTag(cityId)
                .andThen(sendTourStartedEvent(cityId))
                .andThen(sendFirstLaunchEvent())
                .andThen(sendCityChangeEvent(cityId))
        }
    }

    override fun postTourOpened(): Completable {
        return optInSignal.flatMapCompletable {
            Completable.fromAction { logNotImplemented() }
        }
    }

    override fun purchaseAbandoned(cityId: String): Completable {
        return optInSignal.flatMapCompletable {
            tagInteractor
                .saveTag("ticket-purchase-abandoned", Date())
                .andThen(
                    tagInteractor.sendEvent(
                        "purchase_abandoned",
                        hashMapOf("city" to cityId)
                    )
                )
        }
    }

    override fun sendOnTourEvent(startDate: Date, currentCityId: String): Completable {
        // zip emits only when both Maybes emit. If the user has not opted in, the start date is
        // not today, or the event was already sent, the result completes without sending anything.
        return Maybe.zip(optInSignal, onTourEventDue(startDate), BiFunction<Unit, Unit, Unit> { _, _ -> Unit })
            .flatMapCompletable { sendTourStartedEvent(currentCityId) }
    }

    /**
     * blockingFirst blocks the calling thread until the DAO emits its first value.
     */
    override var userAnalyticsOptIn: Boolean
        get() = dao.userAnalyticsOptIn().blockingFirst()
        set(value) {
            dao.setUserAnalyticsOptIn(value)
        }

    override var userPushMessageOptIn: Boolean
        get() = dao.userPushMessagesOptIn().blockingFirst()
        set(value) {
            dao.setUserPushMessagesOptIn(value)
        }

    override fun ticketPurchased(cityId: String): Completable {
        return optInSignal.flatMapCompletable {
            tagInteractor
                .saveTag("ticket-purchase-completed", Date())
                .andThen(
                    tagInteractor.sendEvent(
                        "purchase_success",
                        hashMapOf("city" to cityId)
                    )
                )
        }
    }

    /**
     * Emits once if the user has opted in to analytics at the time of subscription, otherwise completes empty.
     */
    private val optInSignal = dao
        .userAnalyticsOptIn()
        .firstElement()
        .filter { isOptedIn -> isOptedIn }
        .map { }

    private fun saveCityTag(cityId: String) = tagInteractor.saveTag("city", cityId)

    private fun sendCityChangeEvent(cityId: String) =
        tagInteractor.sendEvent("city_change", hashMapOf("city" to cityId))

    /**
     * The flag is read when subscribed. It is cleared only after first_launch has been sent
     * successfully, so a failed send leaves the flag true for a later attempt.
     */
    private fun sendFirstLaunchEvent() =
        Single
            .fromCallable { dao.isFirstLaunch() }
            .filter { isFirstLaunch -> isFirstLaunch }
            .flatMapCompletable {
                tagInteractor
                    .sendEvent("first_launch")
                    .andThen(Completable.fromAction { dao.setFirstLaunch(false) })
            }

    /**
     * This checks the opt-in again, so callers that are already gated read the DAO a second time.
     */
    private fun sendTourStartedEvent(cityId: String) =
        optInSignal
            .flatMapCompletable {
                tagInteractor
                    .sendEvent("on_tour", hashMapOf("city" to cityId))
                    .andThen(Completable.fromAction { dao.setOnTourEventSent(true) })
            }

    /**
     * The callable runs when subscribed, not when the method is called. map converts the result to
     * Unit so it can be zipped with optInSignal.
     */
    private fun onTourEventDue(startDate: Date) =
        Maybe
            .fromCallable { dateChecker.isToday(startDate.time) && !dao.isOnTourEventSent() }
            .filter { isDue -> isDue }
            .map { }

    private fun logNotImplemented() {
        Log.e("XPUserEngagementModel", "NOT IMPLEMENTED")
    }

    /**
     * Only the on-tour "sent" flag is reset. Tags and the first-launch flag are left unchanged.
     */
    override fun clearEvents(): Completable {
        return Completable.fromAction { resetOnTourEventSent() }
    }

    private fun resetOnTourEventSent() {
        dao.setOnTourEventSent(false)
    }

    /**
     * isToday receives epoch milliseconds taken from Date.time.
     */
    interface DateChecker {

        fun isToday(time: Long): Boolean
    }
}
