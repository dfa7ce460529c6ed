/*
 * Merges three optional selections into one triple of nullables, in attraction, hub, bus order,
 * unwrapping each Optional so that an empty one becomes null.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.HubDetails
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal object SelectionTripleCombiner :
    (Optional<Attraction>, Optional<HubDetails>, Optional<Bus>) -> Triple<Attraction?, HubDetails?, Bus?> {
    override fun invoke(attraction: Optional<Attraction>, hub: Optional<HubDetails>, bus: Optional<Bus>) =
        Triple(attraction.getOrNull(), hub.getOrNull(), bus.getOrNull())

}
