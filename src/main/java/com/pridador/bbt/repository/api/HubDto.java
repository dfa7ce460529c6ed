/*
 * Gson-mapped hub that implements IHub. Each getter wraps a nullable field with a fallback, so
 * code reading an IHub gets no null from these values. The fields are boxed, so a JSON key that is
 * absent stays null and can be told apart from 0 or false.
 */
package com.pridador.bbt.repository.api;

import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Hub read from the API, with the stops of each route that serves it. Missing numbers become -1
 * and missing strings become "".
 */
public class HubDto implements IHub {
    private Integer id;
    private String name;
    private String address;
    @SerializedName("change_for")
    private String changeFor;
    private String description;
    private Boolean closed;
    @SerializedName("route_id")
    private Integer routeId;
    @SerializedName("image_url")
    private String imageUrl;
    private Double latitude;
    private Double longitude;
    /**
     * This starts as an empty list when the object is built through the default constructor. An
     * explicit null in the JSON replaces it, which is why getStops checks for null.
     */
    private List<StopDto> stops = new ArrayList<>();

    /**
     * Always -1 for objects read from the API.
     */
    @Override
    public long getDbId() {
        return -1;
    }

    @Override
    public int getId() {
        // Unboxing happens only after the null check, so a JSON without "id" gives -1 and not a
        // NullPointerException.
        return id != null ? id : -1;
    }

    @Override
    public @NotNull String getName() {
        return name != null ? name : "";
    }

    @Override
    public @NotNull String getAddress() {
        return address != null ? address : "";
    }

    @Override
    public @NotNull String getChangeFor() {
        return changeFor != null ? changeFor : "";
    }

    @Override
    public @NotNull String getDescription() {
        return description != null ? description : "";
    }

    @Override
    public boolean getClosed() {
        // A missing "closed" reads as open (false).
        return closed != null ? closed : false;
    }

    @Override
    public int getRouteId() {
        return routeId != null ? routeId : -1;
    }

    @Override
    public @NotNull String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    /**
     * A missing coordinate reads as -181, which CityDataInteractor's filter drops.
     */
    @Override
    public double getLatitude() {
        return latitude != null ? latitude : -181;
    }

    @Override
    public double getLongitude() {
        return longitude != null ? longitude : -181;
    }

    /**
     * Built from the getters, so a hub with no coordinates becomes LatLng(-181, -181). LatLng
     * clamps latitude into [-90, 90] and wraps longitude into [-180, 180), so that point ends up
     * at (-90, 179).
     */
    @Override
    public @NotNull LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    @Override
    public @NotNull List<IStop> getStops() {
        // Each call returns a new ArrayList that also widens the element type to IStop. Callers
        // can change the list without touching this object's list, but the StopDto elements
        // themselves are shared.
        return stops != null ? new ArrayList<>(stops) : new ArrayList<>();
    }
}
