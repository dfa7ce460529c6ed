/*
 * Lists the ticket states an API can report, including an UNKNOWN fallback.
 */
package com.pridador.bbt.tickets

enum class TicketApiState {
    BEFORE_VP, LIVE, USED, EXPIRED, CANCELLED, REFUNDED, UNKNOWN
}
