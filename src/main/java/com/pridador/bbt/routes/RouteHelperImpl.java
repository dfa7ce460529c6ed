/*
 * Answers route questions by looking routes up through RouteDao and turning them into colours or
 * RouteSummary objects. Each lookup ends in blockingGet, so every method blocks the calling thread
 * until the query completes.
 */
package com.pridador.bbt.routes;

import android.graphics.Color;

import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IRoute;
import com.pridador.bbt.repository.objectbox.RouteDao;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class RouteHelperImpl implements RouteHelper
{
    private final RouteDao routeDao;

    public RouteHelperImpl(RouteDao routeDao)
    {
        this.routeDao = routeDao;
    }

    @Override
    public int getRouteColour(int id)
    {
        // Any exception becomes Color.GRAY, whether it comes from the lookup, a null hex string or
        // a string that Color.parseColor rejects.
        try
        {
            String colorString = ((IRoute) routeDao.routeByRouteId(id)
                                                   .blockingGet())
                                         .getColourHex();
            return Color.parseColor(colorString);
        }
        catch (Exception ex)
        {
            return Color.GRAY;
        }
    }

    @Override
    public List<RouteSummary> getRouteSummaries(ICity city)
    {
        // Converts each of the city's routes to a summary, then sorts the collected list ascending
        // by order, so routes with orders 3, 1 and 2 come back as 1, 2, 3.
        return Observable.fromIterable(city.getRoutes())
                         .map(RouteSummary::new)
                         .toList()
                         .map(RouteHelperImpl::sortByOrder)
                         .blockingGet();
    }

    @Override
    public RouteSummary getRouteSummary(int routeId)
    {
        // Unlike getRouteColour, this does not catch errors from the lookup or from building the
        // summary, so they reach the caller.
        return routeDao.routeByRouteId(routeId)
                       .map(RouteSummary::new)
                       .blockingGet();
    }

    private static int compareByOrder(final RouteSummary lhs, final RouteSummary rhs)
    {
        // The result is negative when lhs has the smaller order, so 1 - 3 = -2 puts lhs first.
        return lhs.getOrder() - rhs.getOrder();
    }

    private static List sortByOrder(List list) throws Exception
    {
        Collections.sort(list, (lhs, rhs) -> compareByOrder((RouteSummary) lhs, (RouteSummary) rhs));
        return list;
    }
}
