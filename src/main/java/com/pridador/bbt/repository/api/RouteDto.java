/*
 * Holds one route as read from JSON by Gson and exposes it through IRoute. Scalar getters return
 * -1 or an empty string for a missing value. id, identifier and order are read under their field
 * names, and the rest under snake_case keys. The directions and polyline lists come from IRoute's
 * shared default bodies, which Java must call through DefaultImpls, passing this object.
 */
package com.pridador.bbt.repository.api;

import com.pridador.bbt.map.dto.Location;
import com.pridador.bbt.model.db.IRoute;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class RouteDto implements IRoute {
    private Integer id;
    private String identifier;
    private Integer order;
    @SerializedName("offset_directions")
    private String offsetDirections;
    @SerializedName("colour_hex")
    private String colourHex;
    @SerializedName("offset_coordinates")
    private  String offsetCoordinates;

    /**
     * Always -1 for this class, the same value getId falls back to when id is missing.
     */
    @Override
    public long getDbId() {
        return -1;
    }
    @Override
    public int getId() {
        return id != null? id : -1;
    }

    @Override
    public @NotNull String getIdentifier() {
        return identifier != null? identifier : "";
    }

    @Override
    public int getOrder() {
        return order != null? order : -1;
    }

    @Override
    public @NotNull String getOffsetDirections() {
        return offsetDirections != null? offsetDirections : "";
    }

    @Override
    public @NotNull String getColourHex() {
        return colourHex != null? colourHex : "";
    }

    @Override
    public @NotNull String getOffsetCoordinates() {
        return offsetCoordinates != null? offsetCoordinates : "";
    }

    @NotNull
    @Override
    public List<Pair<Location, Float>> getRouteDirections() {
        return IRoute.DefaultImpls.getRouteDirections(this);
    }

    @NotNull
    @Override
    public List<Location> getRoutePolyLine() {
        return IRoute.DefaultImpls.getRoutePolyLine(this);
    }
}
