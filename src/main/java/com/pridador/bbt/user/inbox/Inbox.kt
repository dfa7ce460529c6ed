package com.pridador.bbt.user.inbox

import android.app.Activity

import com.pridador.bbt.common.ListEvent

import ie.imobile.extremepush.api.model.InboxMessageListItem

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Named

open class Inbox @Inject constructor(
    inboxInteractor: InboxInteractor,
    private val formatter: HtmlFormatter = HtmlFormatter(),
    @Named("cityObservable")
    cityObservable: Observable<String>
) : BaseInbox<Inbox.Message>(inboxInteractor, cityObservable) {

    fun reportMessageOpened(messageId: String): Completable =
        inboxInteractor.reportMessageOpened(messageId)

    fun refresh(): Completable = inboxInteractor.refresh()

    fun requestMore(): Completable = inboxInteractor.requestMore()

    fun serviceNotifications(): Observable<List<Message>> {
        return messages()
            .map { messages -> messages.filter { message -> message.isServiceMessage } }
    }

    fun badgeCount(): Observable<Int> {
        return messages()
            .map { messages -> messages.filter { !it.isOpened }.count() }
    }

    override fun mapToMessageList(inboxMessageList: List<InboxMessageListItem>): List<Message> {
        return inboxMessageList.map {
            Message(
                id = it.message?.id.orEmpty(),
                title = formatter.removeHtml(it.message?.title.orEmpty()),
                content = formatter.removeHtml(it.message?.text.orEmpty()),
                image = it.message?.icon.orEmpty(),
                link = it.message?.data?.get("link").orEmpty(),
                linkText = it.message?.data?.get("button_text").orEmpty(),
                // Timestamp is in seconds; converted to milliseconds
                date = it.createTimestamp?.times(1000L) ?: 0L,
                attractionId = it.message?.data?.get("attraction")?.toLongOrNull(),
                isOpened = it.isOpened,
                isServiceMessage = it.message?.data?.get("type") == "service"
            )
        }
    }

    open fun inbox(): Observable<ListEvent<Message>> = messageUpdates()

    // Keeps messages without a type and service messages
    override fun filter(items: List<InboxMessageListItem>): List<InboxMessageListItem> = items.filter { inboxItem ->
        val data = inboxItem.message?.data
        (data != null && !data.containsKey("type")) || data?.get("type") == "service"
    }

    fun deleteMessages(messages: Collection<String>, activity: Activity): Completable = Completable.complete()

    data class Message(
        val id: String,
        val title: String,
        val content: String,
        val image: String,
        val link: String,
        val linkText: String,
        val date: Long,
        val attractionId: Long?,
        val isOpened: Boolean,
        val isServiceMessage: Boolean
    ) : Serializable
}
