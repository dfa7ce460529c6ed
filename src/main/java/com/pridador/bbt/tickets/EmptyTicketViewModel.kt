/*
 * Contract for an empty-tickets screen: a promotion stream plus buy and add actions.
 */
package com.pridador.bbt.tickets

import com.pridador.bbt.user.inbox.SpecialOffer
import io.reactivex.Observable

interface EmptyTicketViewModel {

    fun promotion(): Observable<SpecialOffer>

    fun buyTickets()

    fun addTickets()
}
