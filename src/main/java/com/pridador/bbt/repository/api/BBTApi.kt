/*
 * Retrofit interface for city content. Each method returns a Single of the raw Response, so
 * callers can read the status code and headers as well as the body. Paths are resolved against the
 * base URL given when Retrofit is built.
 */
package com.pridador.bbt.repository.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The tour content API. Lists are fetched with the last ETag in If-None-Match, so an unchanged
 * list answers 304 with no body.
 */
interface BBTApi {
    /**
     * The city list is requested without a city in the path and without an ETag.
     */
    @GET("cities")
    fun getCities(): Single<Response<List<CityDto>>>

    @GET("{cityId}/routes")
    fun getRoutesResponse(@Path("cityId") cityId: String,
                          @Header("If-None-Match") etag: String): Single<Response<List<RouteDto>>>

    @GET("{cityId}/hubs")
    fun getHubResponse(@Path("cityId") cityId: String,
                       @Header("If-None-Match") etag: String): Single<Response<List<HubDto>>>

    @GET("{cityId}/attractions")
    fun getAttractionResponse(@Path("cityId") cityId: String,
                              @Header("If-None-Match") etag: String): Single<Response<List<AttractionsDto>>>

    /**
     * Disruptions and estimations send no If-None-Match header, so each call asks for the full
     * body.
     */
    @GET("{cityId}/disruptions")
    fun getDisruptions(@Path("cityId") cityId: String): Single<Response<DisruptionsResponse>>

    /**
     * hubId is written into the path as its decimal string, for example 42 becomes
     * ".../hubs/42/estimations".
     */
    @GET("{cityId}/hubs/{hubId}/estimations")
    fun getEstimations(@Path("cityId") cityId: String,
                       @Path("hubId") hubId: Long): Single<Response<HubArrivalEstimations>>
}
