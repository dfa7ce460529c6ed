/*
 * Forwards each route passed in to the fragment's routeClicked.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Route

internal class RouteClickHandler(private val receiver: ExploreFragment) : (Route) -> Unit {
    override fun invoke(route: Route) = receiver.routeClicked(route)
}
