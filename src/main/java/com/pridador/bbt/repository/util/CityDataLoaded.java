/*
 * Carries the counts of routes, hubs and attractions as three longs, set once in the constructor
 * and read back through getters.
 */
package com.pridador.bbt.repository.util;

public class CityDataLoaded {

    long routeSize;
    long hubSize;
    long attractionsSize;

    public CityDataLoaded(long routeSize, long hubSize, long attractionsSize) {
        this.routeSize = routeSize;
        this.hubSize = hubSize;
        this.attractionsSize = attractionsSize;
    }

    public long getAttractionsSize() {
        return attractionsSize;
    }

    public long getHubSize() {
        return hubSize;
    }

    public long getRouteSize() {
        return routeSize;
    }
}
