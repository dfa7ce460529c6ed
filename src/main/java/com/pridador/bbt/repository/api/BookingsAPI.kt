/*
 * Declares the Retrofit endpoints that look up, fetch and patch bookings, each returning an RxJava
 * Single. The caller supplies every request's headers as a map. Results are wrapped in Response,
 * so non-success HTTP codes arrive as values the caller must check rather than as errors.
 */
package com.pridador.bbt.repository.api

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingsAPI {

    @POST("octo/checkin/lookup")
    fun getBookings(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Single<Response<BookingAPIResponse>>


    /**
     * Sends reference and verification as checkin[...] query parameters next to the uuid path.
     */
    @GET("octo/bookings/{uuid}")
    fun getBookingsUsingUuid(
        @HeaderMap headers: Map<String, String>,
        @Path("uuid") uuid: String,
        @Query("checkin[reference]")  reference: String,
        @Query("checkin[verification]")  verification: String,
    ): Single<Response<BookingDto>>

    @PATCH("octo/bookings/{uuid}")
    fun patchBookingsUsingUuid(
        @HeaderMap headers: Map<String, String>,
        @Path("uuid") uuid: String,
        @Query("checkin[reference]")  reference: String,
        @Query("checkin[verification]")  verification: String,
    ): Single<Response<BookingDto>>

}
