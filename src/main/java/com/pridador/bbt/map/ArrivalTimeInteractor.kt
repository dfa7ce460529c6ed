/*
 * Turns a stream of city and hub choices into a stream of arrival-time snapshots for the chosen
 * hub. The switchMap in arrivalTimeUpdates drops polling of the previous hub when a new choice
 * arrives. pollArrivalTimes fetches right away and then every downloadPeriodSeconds on the given
 * scheduler. parseArrivalTimes uses the server's Date header to age each estimation. Bad responses
 * and request errors become a snapshot with downloadFailed = true, so the stream keeps polling
 * instead of ending.
 */
package com.pridador.bbt.map

import androidx.annotation.VisibleForTesting
import com.pridador.bbt.map.dto.ArrivalTimes
import com.pridador.bbt.repository.api.BBTApi
import com.pridador.bbt.repository.api.HubArrivalEstimations
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import retrofit2.Response
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ArrivalTimeInteractor(
        private val api: BBTApi,
        private val downloadPeriodSeconds: Long,
        private val scheduler: Scheduler
) {

    /**
     * Locale.US keeps day and month names in English whatever the device locale is, matching the
     * HTTP Date header layout.
     */
    private val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    val arrivalTimeUpdates: ObservableTransformer<CityHub, ArrivalTimes> =
            ObservableTransformer { hubs -> hubs.switchMap { pollArrivalTimes(it.cityId, it.hubId) } }

    data class CityHub(val cityId: String, val hubId: Long)

    private fun toEstimation(serverTime: Date,
                             estimation: HubArrivalEstimations.Stop.Estimation): ArrivalTimes.Estimation? {
        /**
         * Despite its name, this counts whole seconds: a server time 90 000 ms after createdAt
         * gives 90.
         */
        val millisElapsedSinceDownload = ((serverTime.time - estimation.createdAt!!.time) / 1000).toInt()
        /**
         * Estimations made more than 300 seconds before the server time are dropped.
         */
        if (millisElapsedSinceDownload > 5 * 60) {
            return null
        }
        /**
         * Both bounds shrink by the elapsed count and are clamped at zero: with min 120, max 60
         * and 90 elapsed, the result is 30 and 0.
         */
        return ArrivalTimes.Estimation(
                Math.max(0, estimation.estimatedMin!! - millisElapsedSinceDownload),
                Math.max(0, estimation.estimatedMax!! - millisElapsedSinceDownload)
        )
    }

    @VisibleForTesting
    fun parseArrivalTimes(
            response: Response<HubArrivalEstimations>
    ): ArrivalTimes {
        // A missing or unparsable Date header leaves serverTime null.
        val serverTime = response.headers()["Date"]?.let {
            try {
                dateFormat.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        // pollArrivalTimes only calls this after checking that the body and its stops are
        // non-null.
        val estimationsResponse = response.body()!!

        // Without the server time no estimation can be aged, so the snapshot is marked failed, and
        // its hub id falls back to -1.
        serverTime ?: return ArrivalTimes(
                hubId = estimationsResponse.id ?: -1,
                stops = emptyMap(),
                downloadFailed = true
        )

        // Stops lacking an id or estimations are skipped, and associate keeps the last stop for a
        // repeated id.
        val stopIdToEstimations = estimationsResponse
                .stops!!
                .filter { (it.id != null) && (it.estimations != null) }
                .associate {
                    it.id!! to it
                            .estimations!!
                            .filter { it.createdAt != null && it.estimatedMin != null && it.estimatedMax != null }
                            .mapNotNull { toEstimation(serverTime, it) }
                            .sortedBy { it.min }
                }

        return ArrivalTimes(
                hubId = estimationsResponse.id ?: -1,
                stops = stopIdToEstimations
        )
    }

    @VisibleForTesting
    fun pollArrivalTimes(cityId: String, hubId: Long): Observable<ArrivalTimes> {
        // The first tick fires with zero delay, so the first download starts on subscribe.
        val timer = Observable.interval(0, downloadPeriodSeconds, TimeUnit.SECONDS, scheduler)

        // switchMapSingle disposes a request still running when the next tick fires.
        return timer.switchMapSingle {
            // Request errors are logged and replaced by a failed snapshot, so an error never ends
            // the interval.
            api.getEstimations(cityId, hubId)
                    .map {
                        when {
                            it.isSuccessful && it.body() != null && it.body()!!.stops != null -> parseArrivalTimes(it)
                            else -> ArrivalTimes(hubId = hubId, stops = emptyMap(), downloadFailed = true)
                        }
                    }
                    .doOnError { Timber.e(it) }
                    .onErrorReturn { ArrivalTimes(hubId = hubId, stops = emptyMap(), downloadFailed = true) }
        }
    }
}
