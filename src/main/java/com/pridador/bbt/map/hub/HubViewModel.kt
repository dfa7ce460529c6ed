/*
 * Defines what the hub screen uses: a stream of the selected hub that is empty when none is
 * selected, and actions triggered by user taps.
 */
package com.pridador.bbt.map.hub

import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.dto.Stop
import io.reactivex.Observable
import java.util.Optional

interface HubViewModel {
    val selectedHub: Observable<Optional<HubDetails>>
    fun showAttractionDetails(attraction: Attraction)
    fun showStopImage(hub: HubDetails)
    fun showRoutes(stop: Stop)
    fun showDirections(hub: HubDetails)
}
