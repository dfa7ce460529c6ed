/*
 * Holds what the home screen shows about the closest bus stop: route number, line colours, walking
 * time, distance and name, along with the HubDistance it was built from. Colours and distance can
 * be replaced after construction; the rest stays fixed.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.hub.HubDistance;

import java.util.List;

public class NearestBusStop {

    private List<Integer> colors;
    private float distance;
    private HubDistance hubDistance;
    private int walkingTime;
    private int number;
    private String stopName;

    public NearestBusStop(HubDistance hubDistance, int number, List<Integer> colors,
            int walkingTime, float distance, String stopName) {
        this.hubDistance = hubDistance;
        this.colors = colors;
        this.walkingTime = walkingTime;
        this.distance = distance;
        this.number = number;
        this.stopName = stopName;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getDistance() {
        return distance;
    }

    public HubDistance getHubDistance() {
        return hubDistance;
    }

    public int getNumber() {
        return number;
    }

    public String getStopName() {
        return stopName;
    }

    public int getWalkingTime() {
        return walkingTime;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * Takes whole metres and widens them into the float field, so fractional distances can only
     * come in through the constructor.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }
}
