/*
 * Turns inbox messages from Inbox and today's disruptions from DisruptionDao into MessageOverview
 * rows for the screen. The inbox stream refreshes once on its first subscription, then copies each
 * list event into the local messages cache before mapping it to rows, so that messageSelected can
 * find a tapped id. Disruption rows get a "disruption-" id prefix, which messageSelected uses to
 * send the tap back to the DAO. Results arrive on uiScheduler.
 */
package com.pridador.bbt.inbox

import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.model.db.IDisruption
import com.pridador.bbt.repository.objectbox.DisruptionDao
import com.pridador.bbt.user.inbox.Inbox
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class InboxViewModelImpl(
    private val inbox: Inbox,
    private val disruptionDao: DisruptionDao,
    private val uiScheduler: Scheduler,
    private val trackingHelper: TrackingHelper
) : InboxViewModel{

    private var firstRefresh = true
    private val messages = mutableListOf<Inbox.Message>()

    private val dateFormat = DateFormat.getDateInstance()

    /**
     * Reads the flag only when subscribed, so just the first subscription triggers a refresh; a
     * failed refresh still lets the messages load.
     */
    private val refreshInboxIfRequired = Single.fromCallable{ firstRefresh }
        .flatMapCompletable { firstRefresh ->
            if(firstRefresh){
                this.firstRefresh = false
                inbox.refresh().onErrorComplete()
            } else {
                Completable.complete()
            }
        }

    /**
     * share keeps a single upstream subscription, so several observers do not each rerun the
     * refresh and cache updates.
     */
    override val inboxOverview: Observable<ListEvent<MessageOverview>> = loadMessages().share()

    /**
     * The day is fixed once, when this view model is built. Service rows have no image or
     * attraction.
     */
    override val serviceMessages: Observable<List<MessageOverview>> = disruptionDao.disruptionsForDay(Calendar.getInstance())
        .map { disruptions: List<IDisruption> ->
            disruptions.map {
                MessageOverview("disruption-${it.dbId}",
                    it.messageTitle,
                    dateFormat.format(it.scheduledStart), "", null,
                    isServiceMessage = true, linkText = null,
                    opened = it.isOpened)
            }
        }
        .observeOn(uiScheduler)

    override val refreshInbox = inbox.refresh()
        .observeOn(uiScheduler)
        .onErrorComplete()


    override val loadMore = inbox.requestMore()
        .observeOn(uiScheduler)
        .onErrorComplete()

    private fun loadMessages(): Observable<ListEvent<MessageOverview>> {
        return refreshInboxIfRequired
            .andThen(inbox.inbox())
            .observeOn(uiScheduler)
            .doOnNext{ applyListEvent(it) }
            .map { listEvent ->
                ListEvent(
                    listEvent.type, listEvent.pos,
                    listEvent.items.map { message ->
                        MessageOverview(
                            message.id,
                            message.title,
                            if (message.date > 0L) dateFormat.format(Date(message.date)) else "",
                            message.image,
                            message.attractionId,
                            message.isServiceMessage,
                            message.linkText,
                            message.isOpened
                        )
                    }
                )
            }
    }

    /**
     * Example: with [a, b], INSERT at pos 1 with [c] gives [a, c, b]; other event types leave the
     * cache unchanged.
     */
    private fun applyListEvent(listEvent: ListEvent<Inbox.Message>){
        when(listEvent.type){
            ListEvent.Type.CLEAR -> messages.clear()
            ListEvent.Type.INIT -> {
                messages.clear()
                messages.addAll(listEvent.items)
            }
            ListEvent.Type.INSERT -> messages.addAll(listEvent.pos, listEvent.items)
            else -> {}
        }
    }

    /**
     * The tap is logged before any lookup, whether or not a message is found.
     */
    override fun messageSelected(id: String): Maybe<Inbox.Message> {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_INBOX_MESSAGE,
            TrackingHelper.BundleEvent.MESSAGE_ID to id
        )
        return if(id.startsWith("disruption-")){
            // "disruption-42" looks up id 42; a suffix that is not a number looks up -1 instead.
            disruptionDao.get(id.removePrefix("disruption-").toLongOrNull() ?: -1L)
                .flatMap {
                    it.isOpened = true
                    // The opened flag is stored before the message is emitted.
                    disruptionDao.putDisruption(it).andThen(Maybe.just(it))
                }
                .map { it.asInboxMessage() }
        }else{
            // If no cached message matches, the Maybe completes empty and nothing is reported
            // opened.
            Maybe.fromCallable {
                messages.firstOrNull { it.id == id }
            }.flatMap {
                inbox.reportMessageOpened(it.id).andThen(Maybe.just(it))
            }
        }
    }
}
