/*
 * Pairs a hub with a reference location and the distance between them in metres. It turns that
 * distance into a rounded metre count and a rounded minute estimate. equals and hashCode both use
 * hub, distance and location.
 */
package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.google.android.gms.maps.model.LatLng;

public class HubDistance {
    private IHub hub;
    private LatLng myLocation;
    private Double distance;

    public HubDistance(LatLng myLocation, IHub hub, Double distance) {
        this.hub = hub;
        this.distance = distance;
        this.myLocation = myLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HubDistance)) return false;

        HubDistance that = (HubDistance) o;

        if (hub != null ? !hub.equals(that.hub) : that.hub != null) return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null) return false;
        return myLocation != null ? myLocation.equals(that.myLocation) : that.myLocation == null;
    }

    @Override
    public int hashCode() {
        int result = hub != null ? hub.hashCode() : 0;
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (myLocation != null ? myLocation.hashCode() : 0);
        return result;
    }



    /**
     * Math.round unboxes the Double, so a null distance throws NullPointerException here.
     */
    public int getDistance() {
        // Distance in metres, rounded to nearest metre
        return (int) Math.round(distance);
    }
    public IHub getHub() {
        return hub;
    }

    public LatLng getMyLocation() {
        return myLocation;
    }

    public int getWalkingTimeInMins() {
        // Counts 84 metres as one minute and rounds. For example, 500 m gives 500 / 84 ≈ 5.95,
        // which rounds to 6; 40 m gives 0.48, which rounds to 0.
        return  (int) Math.round(distance/ 84);
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setHub(IHub hub) {
        this.hub = hub;
    }
}
