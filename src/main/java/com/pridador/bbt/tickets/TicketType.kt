/*
 * Declares five ticket categories as plain constants with no data.
 */
package com.pridador.bbt.tickets

enum class TicketType {
    CLASSIC, PREMIUM, DELUXE, NIGHT, ATTRACTION
}
