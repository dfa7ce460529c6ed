/*
 * Carries display data for a single ticket and is Serializable, so the whole object, backDisplayed
 * included, can be written with Java serialization.
 */
package com.pridador.bbt.tickets.viewobjects

import com.pridador.bbt.tickets.TicketType
import java.io.Serializable
import java.util.Date

class TicketDetails (val ticketId: String, val leadPassengerName: String, val ticketType: TicketType,
                     val passengers: String, val city: String, val date: Date?, val dateType: DateType,
                     val extras: String, val qrCode: String, val validFor: String): Serializable {
    enum class DateType{
        USE_BY, VALID_TILL
    }

    /**
     * Mutable view state marking whether the back side is shown; starts false.
     */
    var backDisplayed = false
}
