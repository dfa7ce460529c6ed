/*
 * Contract for finding the hub nearest to a point, returned either as the hub itself, as a
 * HubDistance, or asynchronously as a Single.
 */
package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.List;

public interface HubDistanceSorter {
    HubDistance getNearestHubDistanceForAttraction(List<IHub> hubs, LatLng attractionLatLng);
    Single<HubDistance> getNearHubDistance(List<IHub> hubs, LatLng yourLatLng);
    IHub getNearestHubForLocation(List<IHub> hubs, LatLng attractionLatLng);
}
