/*
 * Declares a Retrofit POST that sends caller-built headers and body and emits the raw string
 * response.
 */
package com.pridador.bbt.repository.api

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MagentoAPI {
    /**
     * The leading slash resolves this path against the base URL's host root.
     */
    @POST("/rest/default/V1/ventrata-bms/token/encode")
    fun generateBookingToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): Single<Response<String>>
}
