/*
 * Captures what the UI needs about one route: its id, name, display order and a visibility flag
 * that starts true. It keeps the colour both as the hex string and as the ARGB int parsed from it.
 * RouteHelperImpl builds these from IRoute objects and sorts them by order.
 */
package com.pridador.bbt.routes;

import android.graphics.Color;

import com.pridador.bbt.model.db.IRoute;

import timber.log.Timber;

public class RouteSummary
{
    private Integer routeId;

    private String routeName;

    private boolean visible;

    private Integer order;

    private int color;

    private String hexColor;

    public RouteSummary(IRoute route)
    {
        this(route.getId(), route.getIdentifier(), route.getColourHex(), route.getOrder());
    }

    public RouteSummary(Integer routeId, String routeName, String hexColour, int order)
    {
        this.routeId = routeId;
        this.routeName = routeName;
        this.order = order;
        visible = true;
        hexColor = hexColour;
        // Parsing happens here, so a hex string that Color.parseColor rejects makes the
        // constructor throw, and with it any summary list being built from routes.
        color = Color.parseColor(hexColor);

        Timber.d("route id %d hexColor %s, int 0x%08X", routeId, hexColour, color);
    }

    public int getColor()
    {
        return color;
    }

    public String getHexColor()
    {
        return hexColor;
    }

    public int getOrder()
    {
        return order;
    }

    public Integer getRouteId()
    {
        return routeId;
    }

    public String getRouteName()
    {
        return routeName;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setColor(int color)
    {
        // This changes only the int colour, and getHexColor still returns the string given at
        // construction.
        this.color = color;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setRouteId(Integer routeId)
    {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName)
    {
        this.routeName = routeName;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

}
