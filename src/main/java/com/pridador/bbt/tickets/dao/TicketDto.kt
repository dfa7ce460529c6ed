/*
 * Holds one ticket's booking, validity, usage and QR data as immutable values, with a nested type
 * for embedded entries; data-class equality compares every constructor field, including both
 * lists.
 */
package com.pridador.bbt.tickets.dao

import com.pridador.bbt.tickets.PassengerType
import com.pridador.bbt.tickets.TicketApiState
import com.pridador.bbt.tickets.TicketType
import java.util.Date

data class TicketDto(
    val ticketId: String,
    val bookingReference: String,
    val city: String,
    val state: TicketApiState,
    val ticketType: TicketType,
    val leadPassenger: String,
    val qrCode: String,
    val validFrom: Date?,
    val validTill: Date?,
    val usageInDays: Int?,
    val usageFrom: Date?,
    val usageTill: Date?,
    val extras: List<String>,
    val embeddedData: List<EmbeddedData>
) {

    /**
     * Passenger types and their quantities sit in two separate lists, and the constructor does not
     * check that their lengths match.
     */
    data class EmbeddedData(
        val id: Long,
        val name: String,
        val passengers: List<PassengerType>,
        val passengerQuantity: List<Int>,
        val isInclusion: Boolean
    )
}
