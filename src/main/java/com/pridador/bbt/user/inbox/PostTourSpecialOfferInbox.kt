/*
 * Supplies the newest post-tour offer. Each inbox update re-reads the current inbox items and
 * skips empty lists. The offer with the largest created time stamp is emitted once, and then the
 * Maybe completes.
 */
package com.pridador.bbt.user.inbox

import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

class PostTourSpecialOfferInbox @Inject constructor(
    inboxInteractor: InboxInteractor,
    formatter: HtmlFormatter,
    @Named("cityObservable") cityObservable: Observable<String>
) : SpecialOfferInbox(inboxInteractor, formatter, cityObservable) {

    override val messageType: String
        get() = "post-tour"


    fun specialOffers(): Maybe<SpecialOffer> = messageUpdates().flatMapMaybe {
        currentInbox.map { it.items }
    }.filter {
        it.isNotEmpty()
    }.map {
        // For example, stamps 5, 9 and 7 sort to 9, 7, 5, so the offer stamped 9 is chosen.
        it.sortedByDescending { offer -> offer.createdTimeStamp }.first()
    }.firstElement()

}
