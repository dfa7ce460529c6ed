/*
 * Holds one stop of a route as parsed from JSON by Moshi and stored by Realm, served through
 * IStop. The getters swap null for an empty string or -1. clone builds a fresh copy from those
 * getter values, one field at a time.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.model.db.IStop;
import com.squareup.moshi.Json;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;

public class Stop extends RealmObject implements IStop {



    @Json(name = "id")
    private Integer id;

    @Json(name = "number")
    private Integer number;

    @Json(name = "frequency")
    private String frequency;

    /**
     * Links the stop to a Route by that route's id; getRouteId gives -1 when the JSON left it out.
     */
    @Json(name = "route_id")
    private Integer routeId;

    @Json(name = "order")
    private Integer order;

    @Json(name = "first_bus_time")
    private String firstBusTime;

    @Json(name = "last_bus_time")
    private String lastBusTime;


    @NotNull
    @Override
    public String getFirstBusTime() {
        return firstBusTime == null ? "" : firstBusTime;
    }

    @NotNull
    @Override
    public String getFrequency() {
        return frequency == null ? "" : frequency;
    }

    @Override
    public boolean getCurrentlyClosed() {
        // The stored stop data has no closure flag.
        return false;
    }

    @Override
    public int getId() {
        return id == null ? -1 : id;
    }

    @NotNull
    @Override
    public String getLastBusTime() {
        return lastBusTime == null ? "" : lastBusTime;
    }

    @Override
    public int getNumber() {
        return number == null ? -1 : number;
    }

    @Override
    public int getOrder() {
        return order == null ? -1 : order;
    }

    @Override
    public int getRouteId() {
        return routeId == null ? -1 : routeId;
    }

    public void setFirstBusTime(String firstBusTime){
        this.firstBusTime = firstBusTime;
    }

    public void setId(Integer id){
        this.id = id;
    }
    public void setLastBusTime(String lastBusTime){
        this.lastBusTime = lastBusTime;
    }

    public void setNumber(Integer number){
      this.number = number;
    }

    public void setRouteId(Integer routeId){
        this.routeId = routeId;
    }

    /**
     * Copies through the getters, so a null field here becomes "" or -1 in the copy rather than
     * null; the copy is a new object that Realm does not manage.
     */
    @Override
    public IStop clone(){
        Stop stop = new Stop();
        stop.setId(this.getId());
        stop.setNumber(this.getNumber());
        // frequency and order have no setters, so they are written directly.
        stop.frequency = this.getFrequency();
        stop.setRouteId(this.getRouteId());
        stop.order = this.getOrder();
        stop.setFirstBusTime(this.getFirstBusTime());
        stop.setLastBusTime(this.getLastBusTime());
        return stop;
    }
}
