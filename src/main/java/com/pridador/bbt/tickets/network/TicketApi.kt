/*
 * Declares the Retrofit endpoints, and each call returns an RxJava Single that emits one parsed
 * response or an error.
 */
package com.pridador.bbt.tickets.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TicketApi{
    @GET("api/v1/getTicket/{bookingReference}/{surname}")
    fun getTicket(@Path("bookingReference") bookingReference: String,
                  @Path("surname") surname: String): Single<GetTicketResponse>

    /**
     * Needs only the booking reference, unlike getTicket, and answers with a list of status
     * entries.
     */
    @GET("api/v1/getTicketStatus/{bookingReference}")
    fun getTicketStatus(@Path("bookingReference") bookingReference: String): Single<List<GetTicketStatusResponse>>
}
