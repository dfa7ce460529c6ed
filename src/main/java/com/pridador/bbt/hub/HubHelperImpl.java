/*
 * Derives display data for a hub from its stops. Colours are looked up per stop's route through
 * RouteHelper, and stop numbers are read directly. Both list methods return one entry per stop, in
 * stop order. Only getHubNumber guards against a null hub.
 */
package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;
import com.pridador.bbt.routes.RouteHelper;

import java.util.ArrayList;
import java.util.List;

public class HubHelperImpl implements HubHelper {

    private RouteHelper routeHelper;

    public HubHelperImpl(RouteHelper routeHelper){
        this.routeHelper = routeHelper;
    }


    @Override
    public List<Integer> getColors(IHub hub) {
        List<Integer> colors = getColors(hub.getStops());
        return colors;
    }

    /**
     * @return the number of the first stop at a hub, or 0 if there is none
     */
    @Override
    public Integer getHubNumber(IHub hub) {
        // Falls back to 0 when the hub is null, has no stops, or its first stop is null. For
        // example, stops [null, 7] give 0, while [3, 7] give 3.
        if(hub!=null && !hub.getStops().isEmpty()) {
            IStop stop = hub.getStops().get(0);
            if (stop != null) {
                return stop.getNumber();
            }
        }
        return 0;
    }

    @Override
    public List<Integer> getHubNumbers(IHub hub) {
        List<Integer> hubNuimbers = new ArrayList<>(hub.getStops().size());

        for(IStop stop : hub.getStops()) {
            hubNuimbers.add(stop.getNumber());
        }
        return hubNuimbers;
    }

    @Override
    public List<Integer> getColors(List<IStop> stops) {
        final List<Integer> colors = new ArrayList<>(stops.size());
        for (IStop stop : stops) {
            // Each stop's route id is resolved to a colour, so two stops on the same route give
            // the same colour twice.
            colors.add(routeHelper.getRouteColour(stop.getRouteId()));
        }
        return colors;
    }
}
