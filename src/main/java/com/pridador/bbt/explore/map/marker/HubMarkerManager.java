/*
 * Places one marker per transit hub, tags it with the hub and tracks it by database id, so markers
 * can be filtered by route, reordered and restyled. Icons carry one colour per stop of the hub,
 * looked up through RouteHelper. When userZoom is true the icon also shows the hub number from
 * HubHelper; otherwise it is a plain coloured circle. setGoogleMap must come before addHubs, since
 * add is a no-op without a map, and clear detaches the map and helpers and forgets the tracked
 * markers.
 */
package com.pridador.bbt.explore.map.marker;

import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;
import com.pridador.bbt.routes.RouteHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HubMarkerManager {

    private GoogleMap googleMap;
    private MarkerIconHelper iconHelper;
    private RouteHelper routeHelper;
    private HubHelper hubHelper;
    private float zIndex = 0;

    private Map<Long, Marker> markersById = new HashMap<>();


    public HubMarkerManager(MarkerIconHelper iconHelper, RouteHelper routeHelper, HubHelper hubHelper) {
        this.iconHelper = iconHelper;
        this.routeHelper = routeHelper;
        this.hubHelper = hubHelper;
    }

    /**
     * Builds the colours in stop order, one entry per stop. A hub with stops on two routes gets
     * those two route colours. A hub without stops gets an empty array and a debug log entry.
     */
    private int[] getRouteColours(IHub hub) {
        int[] routeColours = new int[hub.getStops().size()];
        int i = 0;
        for (IStop stop : hub.getStops()) {
            routeColours[i] = routeHelper.getRouteColour(stop.getRouteId());
            i++;
        }
        if (routeColours.length == 0) {
            Timber.d("No colors for hub %d", hub.getId());
        }
        return routeColours;
    }

    public void add(IHub hub,  boolean userZoom) {

        if (googleMap == null) {
            return;
        }
        MarkerOptions markerOptions = createMarkerOptions(hub, userZoom);

        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(hub);

        // Keyed by dbId, which getMarker uses. Adding a hub whose id is already stored replaces
        // the stored marker.
        markersById.put(hub.getDbId(), marker);
    }

    public void addHubs(List<IHub> hubs, boolean userZoom) {

        // A null list is logged as a warning and ignored instead of throwing.
        if (hubs == null) {
            Timber.w("no hub data?");
        } else {
            for (IHub hub : hubs) {
                add(hub, userZoom);
            }
        }
    }

    public void clear() {
        googleMap = null;
        iconHelper = null;

        markersById.clear();
        routeHelper = null;
    }

    /**
     * Scans the marker tags instead of using the map key and returns null when no tracked hub has
     * that id.
     */
    public IHub getHub(long dbId) {
        for (Marker marker : markersById.values()) {
            IHub hub = (IHub) marker.getTag();
            if (hub != null && dbId == hub.getDbId()) {
                return hub;
            }
        }
        return null;
    }


    public Marker getMarker(Long dbId) {
        return markersById.get(dbId);
    }


    /**
     * Shows or hides every tracked marker whose hub belongs to the given route. Markers of other
     * routes keep their current visibility.
     */
    public void setFilter(Integer routeId, boolean display) {

        for (Marker marker : markersById.values()) {
            IHub hub = (IHub) marker.getTag();
            if (routeId == hub.getRouteId()) {
                marker.setVisible(display);
            }
        }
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


    /**
     * Replaces only the icon; each marker keeps its position, visibility and z-index.
     */
    public void updateMarkers(boolean userZoom) {
        for (Marker marker : markersById.values()) {
            IHub hub = (IHub) marker.getTag();
            marker.setIcon(createMarkerOptions(hub, userZoom).getIcon());
        }
    }
    private MarkerOptions createMarkerOptions(IHub hub, boolean userZoom) {
        LatLng latLng = new LatLng(hub.getLatitude(), hub.getLongitude());
        int[] routeColours = getRouteColours(hub);
        MarkerOptions markerOptions;

        // The zoomed-in icon adds the hub's number on top of the same route colours the circle
        // uses.
        if (userZoom) {
            Integer hubNumber =  hubHelper.getHubNumber(hub);
            markerOptions = iconHelper.getBitMapNumberIconMarkerOptions(latLng, hubNumber, routeColours);
        }else {
            markerOptions = iconHelper.getBitMapRouteCircleMarkerOptions(latLng, routeColours);
        }
        markerOptions.zIndex(zIndex);
        return markerOptions;
    }



}
