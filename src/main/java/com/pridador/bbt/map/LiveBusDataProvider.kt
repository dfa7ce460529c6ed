/*
 * Turns a stream of cities and a stream of route lists into one shared stream of per-bus updates.
 * For each city, it reads that city's position feed, groups positions by route id, keeps the
 * latest position per bus, and joins each group with the matching route to build Bus values. Feed
 * failures and a 30-second silence become Error items instead of ending the stream. The degraded
 * flag is a fixed false, so each city always starts a position feed.
 */
package com.pridador.bbt.map

import com.pridador.bbt.bus.IBusPositionInteractor
import com.pridador.bbt.bus.model.BusPosition
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.Location
import com.pridador.bbt.map.dto.Route
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.repository.objectbox.DisruptionDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

class LiveBusDataProvider(private val io: Scheduler,
                          private val busPosInteractor: IBusPositionInteractor,
                          private val disruptionDao: DisruptionDao
) {

    private val serviceDegraded: Observable<Boolean> = Observable.just(false)

    val isServiceDegraded: Observable<Boolean>
        get() = serviceDegraded

    /**
     * The !! calls throw when id, latitude or longitude is null. A direction of null or "none"
     * becomes an empty string. updatedAt is the time of mapping, not a time from the feed.
     */
    private fun toBus(route:Route, bus:BusPosition):Bus{
        return Bus(
                id = bus.id!!.toLong(),
                color = route.color,
                hasLiveGuide = bus.liveguide?:false,
                location = Location(bus.latitude!!, bus.longitude!!),
                isVisible = route.isVisible,
                direction = if (bus.direction != null && bus.direction != "none") bus.direction!! else "",
                updatedAt = Date(),
                driverName = bus.driverName ?: "",
                licensePlate = bus.registration ?: "")
    }

    fun busUpdates(
            forCity: Observable<ICity>,
            routes: Observable<List<Route>>
    ): Observable<BusUpdate> {

        // switchMap drops the previous city's feed whenever a new city arrives.
        val buses = Observable.combineLatest(serviceDegraded, forCity,
                BiFunction<Boolean, ICity, Pair<Boolean, ICity>> { degraded, city ->
                    Pair(degraded, city)
                }
        ).switchMap { (serviceDegraded, city) ->
            if (serviceDegraded) {
                Observable.empty<BusUpdate>()
            } else {
                val positions = busPosInteractor.getPositions(city.cityId)
                        .onBackpressureLatest()
                        .toObservable()

                // publish shares one feed subscription between the error branch and the bus
                // branch, so the feed is not subscribed twice.
                positions.publish { positions ->
                    val errors = positions.ignoreElements()
                            .toObservable<BusUpdate>()
                            .onErrorReturn { BusUpdate.Error(it) }

                    val buses = positions.onErrorResumeNext(Observable.empty())
                            .groupBy { it.routeId }
                            .flatMap { busesByRouteId ->
                                val matchingRoutes = routes.flatMapIterable { it }
                                        .filter { it.routeId == busesByRouteId.key }

                                // The map keeps one entry per bus id. For ids 5, 7, 5 the lists
                                // are [5], [5,7], then [new 5, 7]. The seed emits first as an
                                // empty list, which yields no buses.
                                busesByRouteId.scan(mutableMapOf<Int, BusPosition>()) { state, bus ->
                                    state[bus.id!!] = bus
                                    state
                                }.map { it.values.toList() }
                                        .let { busesForRoute ->
                                            Observable.combineLatest(matchingRoutes, busesForRoute,
                                                    BiFunction<Route, List<BusPosition>, List<Bus>> { route, buses -> buses.map { toBus(route, it) } })
                                        }
                                        .flatMapIterable { it }
                                        .map { BusUpdate.Update(it) as BusUpdate }
                                        .onErrorReturn { BusUpdate.Error(it) }
                            }

                    // If 30 s pass with no item, including before the first one, one timeout Error
                    // is emitted and this city's stream completes.
                    Observable.merge(errors, buses)
                }
                        .timeout(
                                30_000L,
                                TimeUnit.MILLISECONDS,
                                io,
                                Observable.just(BusUpdate.Error(IOException("Time out")))
                        )
                        .onErrorResumeNext { t: Throwable -> Observable.just(BusUpdate.Error(t)) }
            }
        }
        // The stream is shared: the first subscriber starts it, and it is disposed when the last
        // subscriber leaves.
        return buses.onErrorResumeNext { t: Throwable -> Observable.just(BusUpdate.Error(t))
        }.publish().refCount()
    }


    sealed class BusUpdate {
        class Update(val bus: Bus) : BusUpdate()
        /**
         * t may be null.
         */
        class Error(val t: Throwable? = null) : BusUpdate()
    }
}
