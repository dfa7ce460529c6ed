package com.pridador.bbt.map

import com.pridador.bbt.map.dto.ArrivalTimes
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.dto.Stop
import java.util.Locale

/**
 * Copies details but rebuilds each stop's arrivals from times. A stop with no entry in times gets
 * an empty list.
 */
private fun mergeArrivalTimes(details: HubDetails, times: ArrivalTimes): HubDetails {
    return HubDetails(
        dbId = details.dbId,
        id = details.id,
        number = details.number,
        title = details.title,
        subTitle = details.subTitle,
        stops = details.stops.map {
            val arrivals = times.stops[it.id].orEmpty().map { arrivalTime ->
                val minMinutes = (arrivalTime.min / 60.0).toInt()
                val maxMinutes = (arrivalTime.max / 60.0).toInt()
                if (minMinutes < 3) {
                    "arriving"

                } else {
                    // Equal bounds are widened, so 300 and 330 both give 5 and show as "5-6 mins".
                    val maxResolved = if (maxMinutes == minMinutes) {
                        maxMinutes + 1

                    } else {
                        maxMinutes
                    }

                    "$minMinutes-$maxResolved mins"
                }
            }

            Stop(
                id = it.id,
                number = it.number,
                title = it.title,
                frequency = it.frequency,
                firstBus = it.firstBus,
                lastBus = it.lastBus,
                arrivals = arrivals,
                color = it.color
            )
        },
        attractions = details.attractions,
        location = details.location,
        cityId = details.cityId,
        isClosed = details.isClosed,
        imageUrl = details.imageUrl
    )
}

/**
 * Uppercases only a lowercase first character, in the default locale. Empty strings are returned
 * unchanged.
 */
fun String.capitalize(): String {
    return if (isNotEmpty() && this[0].isLowerCase()) {
        "${substring(0, 1).toUpperCase(Locale.getDefault())}${substring(1)}"

    } else {
        this
    }
}
