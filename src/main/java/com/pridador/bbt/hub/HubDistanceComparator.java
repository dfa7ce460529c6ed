package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Comparator;

/**
 * Orders hubs by their distance from an origin.
 */
public class HubDistanceComparator implements Comparator<IHub> {

    private final LatLng origin;
    private Double nearestDistance = Double.MAX_VALUE;

    public HubDistanceComparator(LatLng origin) {
        this.origin = origin;
    }

    @Override
    public int compare(IHub hub, IHub otherHub) {
        // A new LatLng is built from each hub's coordinates on every comparison. Nothing is
        // cached, so sorting recomputes these distances many times.
        LatLng hubLatlng = new LatLng(hub.getLatitude(),hub.getLongitude());
        LatLng otherHubLatLng = new LatLng(otherHub.getLatitude(),otherHub.getLongitude());
        Double distance = distanceTo(hubLatlng);
        Double otherDistance = distanceTo(otherHubLatLng);

        if (distance < nearestDistance) {
            nearestDistance = distance;
        }
        if (otherDistance < nearestDistance) {
            nearestDistance = otherDistance;
        }

        // Double.compareTo sorts from nearest to farthest. Equal distances give 0, so
        // Collections.sort, being stable, keeps tied hubs in their original order.
        return distance.compareTo(otherDistance);
    }

    private Double distanceTo(LatLng latlng) {
        // SphericalUtil gives the great-circle distance in metres between the fixed origin and the
        // point.
        Double distance = SphericalUtil.computeDistanceBetween(origin, latlng);
        return distance;
    }

}
