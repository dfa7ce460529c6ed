/*
 * Places one map marker per attraction and tracks it by database id, so later calls can restyle
 * it, reorder it or look it up. The map arrives through setGoogleMap, and add does nothing while
 * no map is set. Each marker carries its attraction as its tag. updateMarkers reads that tag back
 * to rebuild the icon when the zoom mode changes. Icons come from MarkerIconHelper: a category pin
 * when userZoom is true, otherwise a small circle in the default colour.
 */
package com.pridador.bbt.explore.map.marker;

import com.pridador.bbt.R;
import com.pridador.bbt.model.IAttraction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttractionMarkerManager {

    private GoogleMap googleMap;
    private MarkerIconHelper iconHelper;

    /**
     * Applied to every marker built from now on, and through setZIndex to the markers already on
     * the map.
     */
    private float zIndex = 0;


    private Map<Long, Marker> markersById = new HashMap<>();


    public AttractionMarkerManager(MarkerIconHelper iconHelper) {
        this.iconHelper = iconHelper;
    }

    /**
     * Categories other than the four listed fall back to the attraction pin, the same as
     * "Attraction".
     */
    private int getPinResource(String category) {
        int pinResource = R.drawable.attraction_pin_unselected;
        switch (category) {
            case "Attraction":
                pinResource = R.drawable.attraction_pin_unselected;
                break;
            case "Dining":
                pinResource = R.drawable.dining_pin_normal;
                break;
            case "Landmark":
                pinResource = R.drawable.landmark_pin_normal;
                break;
            case "Shopping":
                pinResource = R.drawable.shopping_pin_normal;
                break;
        }
        return pinResource;
    }

    public void add(IAttraction attraction, boolean userZoom) {

        if (googleMap == null) {
            return;
        }

        // Only lower bounds are checked. An attraction with a longitude below -180 or a latitude
        // below -90 gets no marker.
        if (attraction.getLongitude() >= -180 && attraction.getLatitude() >= -90) {
            MarkerOptions markerOptions = createMarkerOptions(attraction, userZoom);
            Marker marker = googleMap.addMarker(markerOptions);
            marker.setTag(attraction);
            // A repeated id replaces the map entry. The earlier marker stays on the map but is no
            // longer tracked.
            markersById.put(attraction.getDbId(), marker);
        }
    }

    public void addAttractions(List<IAttraction> attractions, boolean userZoom) {
        for (int i = 0; i < attractions.size(); i++) {
            add(attractions.get(i), userZoom);
        }
    }

    public void clear() {
        googleMap = null;
        iconHelper = null;

        markersById.clear();

    }

    public Marker getMarker(Long dbId) {
        return markersById.get(dbId);
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        for (Marker marker : markersById.values()) {
            marker.setZIndex(zIndex);
        }
    }


    public void updateMarkers(boolean userZoom) {
        for (Marker marker : markersById.values()) {
            // The tag set in add is the only link back to the attraction, so each tracked marker
            // must come from add.
            IAttraction attraction = (IAttraction) marker.getTag();
            marker.setIcon(createMarkerOptions(attraction, userZoom).getIcon());
        }
    }

    private MarkerOptions createMarkerOptions(IAttraction attraction, boolean userZoom) {
        LatLng latLng = attraction.getLatLng();
        // Only the first category picks the pin, so the categories list must not be empty.
        String category = attraction.getCategories().get(0);
        int res = getPinResource(category);
        MarkerOptions markerOptions;
        if (userZoom) {
            markerOptions = iconHelper.getBitMapIconMarkerOptions(latLng, res);
        } else {
            markerOptions = iconHelper.getBitMapSmallAttractionIconMarkerOptions(latLng);
        }
        markerOptions.zIndex(zIndex);
        return markerOptions;
    }
}
