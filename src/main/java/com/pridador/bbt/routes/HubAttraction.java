/*
 * Holds one hub on a route with its stop number, the colours of the routes that pass it, its
 * nearest attractions and a walking distance. It turns that distance into a whole-minute walking
 * time, and RoutesAdapter reads all of it to build one row per hub.
 */
package com.pridador.bbt.routes;

import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IHub;

import java.util.List;

public class HubAttraction
{
    private int hubNumber;

    private List<Integer> colors;

    private List<IAttraction> nearestList;

    /**
     * This is boxed, so getHubWalkingDistance and both walking-time methods throw
     * NullPointerException until setHubWalkingDistance has been called.
     */
    private Double hubWalkingDistance;

    private IHub hub;

    public HubAttraction(IHub hub)
    {
        this.hub = hub;
    }

    public List<Integer> getColors()
    {
        return colors;
    }

    public IHub getHub()
    {
        return hub;
    }

    public Integer getHubNumber()
    {
        return hubNumber;
    }

    public double getHubWalkingDistance()
    {
        return hubWalkingDistance;
    }

    public List<IAttraction> getNearestList()
    {
        return nearestList;
    }

    public int getWalkingTimeInMins()
    {
        // Divides by 84 and rounds to the nearest minute. For example, 1700 gives 20.24 and so 20,
        // which isWalkingTimeGreaterThan20mins treats as not over; 1764 gives exactly 21, which is
        // over.
        return (int) Math.round(getHubWalkingDistance() / 84);
    }

    public boolean isWalkingTimeGreaterThan20mins()
    {
        return getWalkingTimeInMins() > 20;
    }

    public void setColors(List<Integer> colors)
    {
        this.colors = colors;
    }

    public void setHub(IHub hub)
    {
        this.hub = hub;
    }

    public void setHubNumber(int hubNumber)
    {
        this.hubNumber = hubNumber;
    }

    public void setHubWalkingDistance(double hubWalkingDistance)
    {
        this.hubWalkingDistance = hubWalkingDistance;
    }

    public void setNearestList(List<IAttraction> nearestList)
    {
        this.nearestList = nearestList;
    }
}
