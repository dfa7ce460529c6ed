/*
 * Keeps one process-wide set of attraction, route and hub lists that any code can reach through
 * getInstance.
 */
package com.pridador.bbt.model;

import java.util.List;

public class DataHolder {

    private static DataHolder instance;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    private List<com.pridador.bbt.model.Attraction> attractions;
    private List<com.pridador.bbt.model.db.IRoute> routes;
    private List<com.pridador.bbt.model.db.IHub> hubs;


    /**
     * Each getter returns null until its matching setter has run.
     */
    public List<com.pridador.bbt.model.Attraction> getAttractions() {
        return attractions;
    }

    public List<com.pridador.bbt.model.db.IHub> getHubs() {
        return hubs;
    }

    public List<com.pridador.bbt.model.db.IRoute> getRoutes() {
        return routes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setAttractions(List<com.pridador.bbt.model.Attraction> attractions) {
        this.attractions = attractions;
    }

    public void setHubs(List<com.pridador.bbt.model.db.IHub> hubs) {
        this.hubs = hubs;
    }

    public void setRoutes(List<com.pridador.bbt.model.db.IRoute> routes) {
        this.routes = routes;
    }
}
