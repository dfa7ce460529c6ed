/*
 * Keeps a per-city cache of mapped inbox messages and publishes it as list events. A city change
 * or an INIT event from the interactor clears the cache. Each message batch is narrowed to the
 * current city, then passed through the subclass filter and mapper, and appendMessages either
 * replaces or extends the cache. Subclasses read the cache through messageUpdates or messages.
 */
package com.pridador.bbt.user.inbox

import android.util.Log
import com.pridador.bbt.common.ListEvent
import ie.imobile.extremepush.api.model.InboxMessageListItem
import io.reactivex.Maybe
import io.reactivex.Observable

abstract class BaseInbox<T>(protected val inboxInteractor: InboxInteractor,
                                cityObservable: Observable<String>) {
    protected abstract fun mapToMessageList(inboxMessageList: List<InboxMessageListItem>): List<T>

    private var items = emptyList<T>()
    private var itemCount = 0
    /**
     * Only a different city clears the cache, and share lets all subscribers reuse one upstream
     * subscription.
     */
    private val cityUpdates = cityObservable
        .distinctUntilChanged()
        .retry()
        .doOnNext {
            itemCount = 0
            items = emptyList()
        }
        .share()
    abstract fun filter(items: List<InboxMessageListItem>): List<InboxMessageListItem>
    /**
     * This runs at each subscription; an empty cache yields an empty Maybe, so no INIT event is
     * replayed.
     */
    protected val currentInbox: Maybe<ListEvent<T>> = Maybe.fromCallable {
        if (items.isNotEmpty()) {
            ListEvent(ListEvent.Type.INIT, 0, items)
        } else {
            null
        }

    }
    /**
     * switchMap drops the previous city's message stream when the city changes.
     */
    private val inboxUpdateObservable: Observable<ListEvent<T>> = cityUpdates.switchMap { city -> inboxInteractor.messages().map { city to it } }
        .doOnNext { if (it.second.type == ListEvent.Type.INIT) {itemCount = 0; items = emptyList()} }
        .map {
            // Keep messages without a city and those for the current city
            val filteredItems = it.second.items.filter { item -> item.message?.data == null || !item.message.data.containsKey("city") || item.message.data["city"] == it.first }
            filter(filteredItems)
        }
        .map {mapToMessageList(it) }
        .map { appendMessages(it, itemCount) }
        .share()

    /**
     * For example, with 3 cached items and 2 new ones at offset 3, this emits INSERT at 3 and
     * itemCount becomes 5.
     */
    private fun appendMessages(messages: List<T>, offset: Int): ListEvent<T> {
        itemCount = offset + messages.size
        return if (offset == 0) {
            items = messages
            ListEvent(ListEvent.Type.INIT, 0, messages)
        } else {
            items += messages
            ListEvent(ListEvent.Type.INSERT, offset, messages)
        }
    }

    protected fun messageUpdates(): Observable<ListEvent<T>> {
        return inboxUpdateObservable.startWith(currentInbox.toObservable())
    }

    protected fun messages(): Observable<List<T>> {
        return currentInbox.toObservable().doOnNext { Log.d("inbox", "Current inbox ${it.items.size}") }
            .concatWith(inboxUpdateObservable.map { ListEvent(ListEvent.Type.INIT, 0, items) })
            .map { it.items.toList() }
    }
}
