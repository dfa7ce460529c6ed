/*
 * A closed set of screen actions the map view model asks the activity to perform; two of them
 * carry the attraction or bus to show.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus

sealed class ShowUiEvent {
    class ShowAttractionDetailsEvent(val attraction: Attraction): ShowUiEvent()
    class ShowBusEvent(val bus: Bus): ShowUiEvent()
    object ShowAttractionListEvent: ShowUiEvent()
    object ShowHubEvent           : ShowUiEvent()
    object ShowAttractionEvent               : ShowUiEvent()
}
