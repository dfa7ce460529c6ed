/*
 * Maps an optional hub to an Optional of its dbId; an absent hub passes null to asOptional.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.util.asOptional
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal object HubIdMapper : (Optional<HubDetails>) -> Optional<Long> {
    override fun invoke(hub: Optional<HubDetails>): Optional<Long> = hub.getOrNull()?.dbId.asOptional()
}
