/*
 * Fetches directions between two map coordinates through the maps API, running the request on a
 * background scheduler and delivering the result on the main thread.
 */
package com.pridador.bbt.location;

import com.pridador.bbt.model.directions.Directions;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.schedulers.IScheduler;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

public class DirectionsHelper {

    private GoogleMapsApi mapsApi;
    private IScheduler scheduler;

    public DirectionsHelper(GoogleMapsApi mapsApi,
                            IScheduler scheduler,
                            String apiKey) {
        this.mapsApi = mapsApi;
        this.scheduler = scheduler;
    }

    /**
     * Each LatLng is wrapped in a GoogleMapsApi.Location. subscribeOn moves the call off the
     * caller's thread, and observeOn hands success or error back on the main thread so subscribers
     * can update views.
     */
    public Single<Directions> getDirections(LatLng from, LatLng to) {
        return mapsApi.getDirections(new GoogleMapsApi.Location(from), new GoogleMapsApi.Location(to))
                .subscribeOn(scheduler.backgroundThread())
                .observeOn(scheduler.mainThread());
    }
}
