/*
 * Builds one Retrofit client for the ticket API when constructed, with Gson bodies, RxJava 2 call
 * types and an OkHttp interceptor that adds the client id and secret headers to every outgoing
 * request. Both accessors hand out that single client or APIs built on it.
 */
package com.pridador.bbt.common.di

import com.pridador.bbt.tickets.network.TicketApi
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TicketApiRetrofitFactory @Inject constructor(
    @Named("ticketApiBaseUrl")
    baseUrl: String,
    headerClientId: String,
    headerClientSecret: String
) {
    /**
     * Created once per factory, so every API made from it shares the header interceptor.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain -> addClientHeaders(headerClientId, headerClientSecret, chain) }
                .build()
        )
        .build()

    fun retrofit(): Retrofit = retrofit

    /**
     * Each call makes a new API proxy over the shared client.
     */
    fun ticketApi(): TicketApi = retrofit.create(TicketApi::class.java)

    companion object {
        private fun addClientHeaders(
            headerClientId: String,
            headerClientSecret: String,
            chain: Interceptor.Chain
        ): Response {
            // The headers go onto a rebuilt copy of the request before it continues down the
            // chain.
            return chain.proceed(
                chain
                    .request()
                    .newBuilder()
                    .addHeader("client_id", headerClientId)
                    .addHeader("client_secret", headerClientSecret)
                    .build()
            )
        }
    }
}
