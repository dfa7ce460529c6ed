/*
 * Exposes hero messages as full-list snapshots, using the SpecialOfferInbox handling with the
 * message type set to "hero".
 */
package com.pridador.bbt.user.inbox

import io.reactivex.Observable
import javax.inject.Inject

open class HeroMessageInbox @Inject constructor(
        inboxInteractor: InboxInteractor,
        formatter: HtmlFormatter = HtmlFormatter(),
        cityObservable: Observable<String>
) : SpecialOfferInbox(inboxInteractor, formatter, cityObservable) {

    override val messageType = "hero"

    fun heroMessages(): Observable<List<SpecialOffer>> {
        return messages()
    }
}
