/*
 * Attaches live arrival estimates to a stream of hub details. The transformer shares the incoming
 * hubs, turns each into a city and hub key fed through the interactor's arrival updates, and
 * merges the raw hubs with copies whose stops carry formatted next-bus strings. Each arrival
 * update is combined with the most recently emitted hub.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.ArrivalTimes
import com.pridador.bbt.map.dto.HubDetails
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

class HubLiveTimesDataProvider(private val arrivalTimeInteractor: ArrivalTimeInteractor) {

    val withArrivalTimes: ObservableTransformer<HubDetails, HubDetails> = ObservableTransformer { selectedHubs -> publishWithArrivalTimes(this, selectedHubs) }

    // Estimations are in seconds; shown as a minute range, or "arriving" under three minutes
    private fun HubDetails.mergeArrivalTimes(arrivalTimes: ArrivalTimes)
            = copy(stops = stops.map {

        val nextBuses = arrivalTimes.stops[it.id]?.map {
            // Integer division truncates, so 300s and 330s both become 5.
            val min = (it.min / 60.0).toInt()
            var max = (it.max / 60.0).toInt()
            // Keeps equal bounds from showing a zero-width range: 5 and 5 become "5-6 mins".
            if(max == min) max += 1
            if (min < 3) "arriving" else "$min-$max mins"
        }
                ?: emptyList<String>()

        it.copy(nextBuses = nextBuses)
    })

    private fun publishWithArrivalTimes(provider: HubLiveTimesDataProvider, selectedHubs: Observable<HubDetails>): ObservableSource<HubDetails> {
        // publish subscribes to upstream once and shares it between the plain branch and the
        // arrival branch.
        return selectedHubs.publish { selectedHub ->

            val observable: Observable<ArrivalTimes>
                    = selectedHub.map { hub -> ArrivalTimeInteractor.CityHub(hub.cityId, hub.id) }
                    .compose(provider.arrivalTimeInteractor.arrivalTimeUpdates)


            // The hub is emitted at once with stops unchanged, then re-emitted with next buses
            // whenever arrival times update.
            selectedHub.mergeWith(observable.withLatestFrom(selectedHub, BiFunction<ArrivalTimes, HubDetails, HubDetails> { arrivalTimes, hubDetails -> provider.run { hubDetails.mergeArrivalTimes(arrivalTimes) } }))
        }
    }
}
