/*
 * Lifecycle states; the overview row treats only ACTIVE and NOT_USED as usable.
 */
package com.pridador.bbt.tickets

/**
 * Ticket status.
 */
enum class TicketState {
    ACTIVE, NOT_USED, EXPIRED, CANCELLED
}
