/*
 * Describes the inbox screen's inputs: a stream of overview list events, service messages, refresh
 * and load-more completables, and a lookup that turns a selected id into a message.
 */
package com.pridador.bbt.inbox

import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.user.inbox.Inbox
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface InboxViewModel {

    val inboxOverview: Observable<ListEvent<MessageOverview>>

    val serviceMessages: Observable<List<MessageOverview>>

    val refreshInbox: Completable

    val loadMore: Completable

    fun messageSelected(id: String): Maybe<Inbox.Message>
}
