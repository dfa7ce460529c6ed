package com.pridador.bbt.routes;

import com.pridador.bbt.model.db.ICity;

import java.util.List;

public interface RouteHelper
{
    /**
     * return the color for the given route.  If the route does not exist, a color value of
     * {@link android.graphics.Color#GRAY} will be returned.
     */
    int getRouteColour(int id);

    /**
     * RouteHelperImpl returns these sorted by ascending order.
     */
    List<RouteSummary> getRouteSummaries(ICity city);

    RouteSummary getRouteSummary(int routeId);
}
