/*
 * Wraps a Hub so a marker's tag exposes it as item.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Hub

class HubMarkerTag(
    val hub: Hub,
) : MarkerItemHolder<Hub> {
    override val item: Hub
        get() = hub
}
