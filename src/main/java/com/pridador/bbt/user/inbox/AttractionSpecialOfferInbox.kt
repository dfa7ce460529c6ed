/*
 * Narrows the special-message inbox to offers tied to an attraction, re-reading the current inbox
 * on each message update.
 */
package com.pridador.bbt.user.inbox

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

class AttractionSpecialOfferInbox
@Inject constructor(
    inboxInteractor: InboxInteractor,
    formatter: HtmlFormatter,
    @Named("cityObservable")
    cityObservable: Observable<String>
) : SpecialOfferInbox(inboxInteractor, formatter, cityObservable) {

    override val messageType = "special"

    // Only offers linked to an attraction
    fun attractionSpecialOffers(): Observable<List<SpecialOffer>> =
            messageUpdates().flatMapMaybe {
                // Offers with attractionId 0 or negative are dropped, for example an offer with id
                // 0.
                currentInbox.map { listEvent ->
                    listEvent.items.filter { it.attractionId > 0 }
                }
            }

}
