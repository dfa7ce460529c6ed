/*
 * Models the JSON body of the getTicket call as a nested tree. A response status with an optional
 * code and message leads to a booking, which holds a lead guest and a list of branches. Each
 * branch holds tickets, and each ticket holds barcode-embedded entries that list passenger
 * categories and quantities.
 */
package com.pridador.bbt.tickets.network

class GetTicketResponse (val status: String){
    var code: Int? = null
    var message: String? = null
    /**
     * Declared nullable, so readers must check it before walking branches and tickets.
     */
    var bookingResult: BookingResult? = null

    class BookingResult(val status: String, val bookingReference: String, val leadGuest: Person){
        var branch: List<Branch>? = null
    }
    class Person (val lastname: String, val firstname: String? = null)
    class Branch (val id: Long, var name: String){
        var tickets: List<Ticket>? = null
    }
    /**
     * Dates, states and counts arrive as strings here, so any parsing into other types is left to
     * the reader.
     */
    class Ticket (val state: String, val barCodeCategory: String, val ticketType: String, val ticketBarCode: String,
                  val ticketId: String, val validFrom: String, val validTill: String){
        var usageFrom: String? = null
        var usageTill: String? = null
        var usageInDays: String? = null
        var embeddedInBarcode: List<BarcodeData>? = null
    }
    class BarcodeData (val passengers: List<Passenger>, var isInclusion: String){
        var id: String? = null
        var name: String? = null
    }
    class Passenger (val category: String, val quantity: String){
        var price: String? = null
    }
}
