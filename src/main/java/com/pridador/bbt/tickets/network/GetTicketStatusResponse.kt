/*
 * Holds one entry of the getTicketStatus reply: a ticket's state, its validity window and an
 * optional usage window, all as strings.
 */
package com.pridador.bbt.tickets.network

class GetTicketStatusResponse (val status: String, val ticketId: String, val state: String, val validFrom: String,
                               val validTill: String, val usageFrom: String? = null, val usageTill: String? = null)
