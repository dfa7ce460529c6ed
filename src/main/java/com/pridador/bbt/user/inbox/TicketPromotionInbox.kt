/*
 * Supplies one ticket promotion. On inbox updates it reads the current items, skips empty lists,
 * emits the first item in list order and then completes.
 */
package com.pridador.bbt.user.inbox

import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

open class TicketPromotionInbox @Inject constructor(
    inboxInteractor: InboxInteractor,
    formatter: HtmlFormatter,
    @Named("cityObservable") cityObservable: Observable<String>
) : SpecialOfferInbox(inboxInteractor, formatter, cityObservable){

    override val messageType: String
        get() = "ticket"


    fun ticketPromotion(): Maybe<SpecialOffer> = messageUpdates().flatMapMaybe {
        currentInbox.map { it.items }
    }.filter {
        it.isNotEmpty()
    }.map {
        // There is no sort by time stamp here, so the inbox's own item order decides which
        // promotion is shown.
        it.first()
    }.firstElement()

}
