/*
 * Finds the nearest hub by sorting with HubDistanceComparator and taking the first element.
 * computeNearestHubDistance and getNearestHubDistanceForAttraction sort the caller's list in place
 * and read index 0, so an empty list throws IndexOutOfBoundsException. getNearestHubForLocation
 * sorts a copy instead and returns null when the copy is empty. getNearHubDistance runs the
 * computation on the scheduler's background thread and delivers the result on its main thread.
 */
package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.schedulers.IScheduler;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HubDistanceSorterImpl implements HubDistanceSorter {
    private final IScheduler scheduler;

    public HubDistanceSorterImpl(IScheduler scheduler) {
        this.scheduler = scheduler;
    }

    private HubDistance computeNearestHubDistance(List<IHub> hubs, LatLng myPosition){
        Collections.sort(hubs, new HubDistanceComparator(myPosition));
        IHub nearestHub = hubs.get(0);
        LatLng distLatlng = nearestHub.getLatLng();
        // The sort does not keep its distances, so the winning hub's distance is computed again,
        // here from getLatLng.
        double distance = SphericalUtil.computeDistanceBetween(distLatlng,myPosition);
        return new HubDistance(myPosition,nearestHub,distance);
    }

    private void emitNearestHubDistance(List hubs, LatLng myPosition, SingleEmitter emitter) throws Exception {
        try {
            HubDistance hubDistance = computeNearestHubDistance(hubs,myPosition);
            emitter.onSuccess(hubDistance);
        }catch (Throwable e){
            emitter.onError(e);
        }
    }


    @Override
    public Single<HubDistance> getNearHubDistance(List<IHub> hubs, LatLng myPosition) {
        // Single.create is lazy. Sorting, and the reordering of hubs, happens only on
        // subscription, on the background thread.
        return Single.<HubDistance>create(e -> emitNearestHubDistance(hubs, myPosition,e))
                .subscribeOn(scheduler.backgroundThread())
                .observeOn(scheduler.mainThread());

    }

    @Override
    public HubDistance getNearestHubDistanceForAttraction(List<IHub> hubs, LatLng attractionLatLng){
        Collections.sort(hubs, new HubDistanceComparator(attractionLatLng));
        IHub nearestHub = hubs.get(0);
        Double distance = SphericalUtil.computeDistanceBetween(nearestHub.getLatLng(),attractionLatLng);
        return new HubDistance(attractionLatLng,nearestHub,distance);
    }

    @Override
    public IHub getNearestHubForLocation(List<IHub> hubs, LatLng myLocation) {

        // Copying first leaves the caller's list order untouched.
        List<IHub> newHubList = new ArrayList<>(hubs);
        Collections.sort(newHubList, new HubDistanceComparator(myLocation));
        if(!newHubList.isEmpty())
            return newHubList.get(0);
        return null;
    }
}
