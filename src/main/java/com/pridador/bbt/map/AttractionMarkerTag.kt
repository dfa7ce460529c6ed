/*
 * Wraps an attraction as a marker tag exposing it as item.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction

class AttractionMarkerTag(val attraction: Attraction) :
    MarkerItemHolder<Attraction> {

  override val item: Attraction
    get() = attraction
}
