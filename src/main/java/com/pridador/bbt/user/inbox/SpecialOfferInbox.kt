/*
 * Shared logic for offer inboxes. The filter keeps messages whose data type equals the subclass's
 * messageType and whose icon is not blank. The mapper turns these messages into SpecialOffer
 * values, with HTML removed from the title and text.
 */
package com.pridador.bbt.user.inbox

import ie.imobile.extremepush.api.model.InboxMessageListItem
import io.reactivex.Observable

abstract class SpecialOfferInbox(inboxInteractor: InboxInteractor,
                                 private val formatter: HtmlFormatter,
                                 cityObservable: Observable<String>) : BaseInbox<SpecialOffer>(inboxInteractor, cityObservable) {

    abstract val messageType: String

    override fun filter(items: List<InboxMessageListItem>) = items.filter {
        val type = it.message?.data?.get("type")
        // A null message or icon makes the elvis give false, so that item is dropped.
        val decision = type == messageType && it.message?.icon?.isNotBlank() ?: false
        decision
    }

    override fun mapToMessageList(inboxMessageList: List<InboxMessageListItem>): List<SpecialOffer> {
        return inboxMessageList.map {
            val message = it.message
            // Missing fields fall back to an empty string, an attraction of -1 (also used when the
            // value is not numeric) and a time stamp of 0.
            SpecialOffer(it.message.icon,
                formatter.removeHtml(message?.title ?: ""),
                formatter.removeHtml(message?.text ?: ""),
                message?.data?.get("link") ?: "",
                message?.data?.get("attraction")?.toLongOrNull() ?: -1,
                it.createTimestamp ?: 0)
        }
    }
}
