/*
 * Maps an optional attraction to an Optional of its dbId; an absent attraction passes null to
 * asOptional.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.util.asOptional
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal object AttractionIdMapper : (Optional<Attraction>) -> Optional<Long> {
    override fun invoke(attraction: Optional<Attraction>): Optional<Long> = attraction.getOrNull()?.dbId.asOptional()
}
