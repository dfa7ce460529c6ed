/*
 * Navigation requests raised by the map, such as opening attraction details.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction

sealed class NavigationEvent {
    class GoToAttractionDetailsEvent(val attraction: Attraction) : NavigationEvent()
}
