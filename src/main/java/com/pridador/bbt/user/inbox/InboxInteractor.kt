/*
 * Keeps a paged in-memory copy of the push connector's inbox list and exposes it as a stream of
 * list events. A shared observable turns the connector's inbox callbacks into updates. Successful
 * updates either replace the cache when nothing was loaded yet, giving INIT, or append to it,
 * giving INSERT. Every load runs through one shared task: clear the cache if a reset is pending,
 * request a page of 100 from the current offset, then wait for the first callback or five seconds.
 */
package com.pridador.bbt.user.inbox

import android.app.Activity
import android.content.Context
import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.ListEvent.Type.INIT
import com.pridador.bbt.common.ListEvent.Type.INSERT
import com.pridador.bbt.user.xp.PushConnectorProvider
import ie.imobile.extremepush.InboxListListener
import ie.imobile.extremepush.PushConnector
import ie.imobile.extremepush.api.model.InboxMessageListItem
import ie.imobile.extremepush.api.model.Message
import io.reactivex.Completable
import io.reactivex.Completable.fromAction
import io.reactivex.Completable.timer
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InboxInteractor @Inject constructor(
    context: Context,
    private val connectorProvider: PushConnectorProvider
) {

    /**
     * Offset for the next page request and insert position for the next INSERT event; after pages
     * of 100 and 40 it is 140.
     */
    private var loadedCount = 0
    private var messages: List<InboxMessageListItem> = emptyList()
    /**
     * Starts true so the first load begins from an empty cache; it is cleared only after a loading
     * task completes.
     */
    private var resetPending = true

    /**
     * Registers one inbox listener while subscribed; cancelling the emitter removes it again.
     */
    private val updates: Observable<InboxUpdate> =
        connectorProvider.pushConnector()
            .flatMapObservable { pushConnector ->
                Observable.create<InboxUpdate> { subscribeListener(pushConnector, it) }
            }
            .share()

    /**
     * Reads the cache at subscription time and completes empty when nothing is cached, since the
     * callable then returns null.
     */
    private val initialEvent: Maybe<ListEvent<InboxMessageListItem>> =
        Maybe.fromCallable<ListEvent<InboxMessageListItem>> { initialEventOf(this) }

    private val loader: Completable =
        connectorProvider.pushConnector()
            .flatMapCompletable { fromAction { loadPage(it, context) } }

    /**
     * Because of share, loads subscribed at the same time join one run. Merge subscribes to the
     * update wait before the loader, so the listener is in place before the page is requested. The
     * timer stops a missing callback from blocking the task.
     */
    private val messageLoadingTask: Completable =
        Completable.fromCallable { resetIfPending() }
            .concatWith(
                updates
                    .firstElement()
                    .flatMapCompletable { update -> fromAction { checkSuccess(update) } }
                    .ambWith(timer(5000, TimeUnit.MILLISECONDS))
                    .mergeWith(loader))
            .andThen(fromAction { markNotResetting() })
            .toObservable<Any>()
            .share()
            .ignoreElements()

    /**
     * Must be declared after messageLoadingTask, because refresh() reads it while this field is
     * built; each subscription also starts a refresh.
     */
    private val inboxUpdateObservable: Observable<ListEvent<InboxMessageListItem>> =
        updates
            .filter { it.success }
            .map { applyMessages(it.messages) }
            .mergeWith(refresh())
            .share()

    fun deleteMessage(message: Message, activity: Activity): Completable =
        connectorProvider.pushConnector()
            .flatMapCompletable {
                fromAction {
                    // Only messages whose data type is hero or special are deleted; for any other
                    // message this completes with no action.
                    if (listOf("hero", "special").contains(message.data["type"]))
                        it.deleteInboxMessage(message.id, activity)
                }
            }

    /**
     * New subscribers first get an INIT of the cached list if one exists, then the live events.
     */
    fun messages(): Observable<ListEvent<InboxMessageListItem>> =
        inboxUpdateObservable
            .startWith(initialEvent.toObservable())

    fun refresh(): Completable =
        fromAction { markResetting() }
            .andThen(messageLoadingTask)

    fun reportMessageOpened(id: String): Completable =
        connectorProvider.pushConnector()
            .flatMapCompletable {
                fromAction {
                    // Does nothing if the id is not in the cached list.
                    messages
                        .firstOrNull { it.message.id == id }
                        ?.let { message -> it.reportMessageClicked(message.message, null) }
                }
            }

    fun requestMore(): Completable =
        messageLoadingTask

    private fun subscribeListener(pushConnector: PushConnector, emitter: ObservableEmitter<InboxUpdate>) {
        pushConnector.setInboxListListener(object : InboxListListener {
            override fun inboxListFailed() {
                emitter.onNext(InboxUpdate(false, emptyList()))
            }

            override fun inboxListReceived(inboxMessageList: ArrayList<InboxMessageListItem>?, weakContext: WeakReference<Context>?) {
                // A null list is treated as a successful update with no messages.
                emitter.onNext(InboxUpdate(true, inboxMessageList?.let { it } ?: listOf()))
            }
        })
        emitter.setCancellable { clearListener(pushConnector) }
    }

    private fun clearListener(pushConnector: PushConnector) {
        pushConnector.setInboxListListener(null)
    }

    private fun checkSuccess(
        update: InboxUpdate
    ) {
        update.success
    }

    private fun loadPage(pushConnector: PushConnector, context: Context) {
        pushConnector.inboxListWithOffset(context, loadedCount, 100)
    }

    private fun initialEventOf(interactor: InboxInteractor): ListEvent<InboxMessageListItem>? =
        if (interactor.messages.isNotEmpty()) {
            ListEvent(INIT, 0, interactor.messages)
        } else {
            null
        }

    private fun applyMessages(newMessages: List<InboxMessageListItem>): ListEvent<InboxMessageListItem> {
        val previouslyLoaded = loadedCount
        loadedCount += newMessages.size
        // With loadedCount 0, 100 items give INIT at 0; a following 40 give INSERT at 100.
        return if (previouslyLoaded == 0) {
            messages = newMessages
            ListEvent(INIT, 0, newMessages)
        } else {
            this.messages = this.messages + newMessages
            ListEvent(INSERT, previouslyLoaded, newMessages)
        }
    }

    private fun resetIfPending() {
        // Without a pending reset, requestMore keeps the cache and offset so the next page is
        // appended.
        if (resetPending) {
            messages = emptyList()
            loadedCount = 0
        }
    }

    private fun markResetting() {
        resetPending = true
    }

    private fun markNotResetting() {
        resetPending = false
    }

    private data class InboxUpdate(val success: Boolean, val messages: List<InboxMessageListItem>)
}
