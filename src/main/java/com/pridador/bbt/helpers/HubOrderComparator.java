/*
 * Sorts hubs by their stop order on one route, the route given at construction. Each comparison
 * scans a hub's stops for the first one whose route id matches and uses that stop's order.
 */
package com.pridador.bbt.helpers;

import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;

import java.util.Comparator;
import java.util.List;

public class HubOrderComparator implements Comparator<IHub> {

    private final int routeId;

    public HubOrderComparator(final int routeId) {

        this.routeId = routeId;
    }

    @Override
    public int compare(IHub first, IHub second) {

        // Null hubs sort after all non-null hubs.
        if (first == null && second == null) return 0;
        if (first == null) return 1;
        if (second == null) return -1;

        final List<IStop> firstStops = first.getStops();
        final List<IStop> secondStops = second.getStops();

        // If a hub has no stop on the route, its order stays -1, so it sorts before any hub whose
        // order is above -1.
        int firstOrder = -1;
        int secondOrder = -1;

        for (IStop stop : firstStops) {
            if (stop.getRouteId() == routeId) {
                firstOrder = stop.getOrder();
                break;
            }
        }

        for (IStop stop : secondStops) {
            if (stop.getRouteId() == routeId) {
                secondOrder = stop.getOrder();
                break;
            }
        }

        return Integer.compare(firstOrder, secondOrder);
    }
}
