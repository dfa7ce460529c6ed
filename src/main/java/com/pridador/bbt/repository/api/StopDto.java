/*
 * Holds one bus stop read from JSON by Gson and exposes it through IStop. Ids, order and number
 * fall back to -1 when missing, and the frequency and bus time strings to an empty string.
 * currentlyClosed falls back to false, so only an explicit true marks a stop closed. The times
 * stay as the raw strings from the JSON, and nothing here parses them.
 */
package com.pridador.bbt.repository.api;

import com.pridador.bbt.model.db.IStop;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class StopDto implements IStop {
    private Integer id;
    @SerializedName("route_id")
    private Integer routeId;
    private Integer order;
    private String frequency;
    @SerializedName("first_bus_time")
    private String firstBusTime;
    @SerializedName("last_bus_time")
    private String lastBusTime;
    @SerializedName("currently_closed")
    private Boolean currentlyClosed;
    private Integer number;

    @Override
    public int getId() {
        return id != null? id : -1;
    }

    @Override
    public int getRouteId() {
        return routeId != null? routeId : -1;
    }

    @Override
    public int getOrder() {
        return order != null? order : -1;
    }

    @Override
    public @NotNull boolean getCurrentlyClosed() {
        return currentlyClosed != null? currentlyClosed : false;
    }

    @Override
    public @NotNull String getFrequency() {
        return frequency != null? frequency : "";
    }

    @Override
    public @NotNull String getFirstBusTime() {
        return firstBusTime != null? firstBusTime : "";
    }

    @Override
    public @NotNull String getLastBusTime() {
        return lastBusTime != null? lastBusTime : "";
    }

    @Override
    public int getNumber() {
        return number != null? number : -1;
    }

}
