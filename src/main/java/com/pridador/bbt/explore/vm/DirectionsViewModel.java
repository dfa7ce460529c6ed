/*
 * Fetches directions between two points and publishes the outcome to observers as DirectionsResult
 * objects. getDirections can register an observer, then subscribes to DirectionsHelper. The
 * success path and the error path each wrap their value and hand it to post, so observers receive
 * one result type either way.
 */
package com.pridador.bbt.explore.vm;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import com.pridador.bbt.common.base.support.viewmodel.BaseViewModel;
import com.pridador.bbt.location.DirectionsHelper;
import com.pridador.bbt.model.directions.Directions;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class DirectionsViewModel extends BaseViewModel<DirectionsResult> {
    private DirectionsHelper directionsHelper;

    @Inject
    public DirectionsViewModel(DirectionsHelper directionsHelper) {
        this.directionsHelper = directionsHelper;
    }

    private void postDirections(Directions directions) {
        post(new DirectionsResult(directions));
    }

    public void getDirections(LatLng origin, LatLng destination, LifecycleOwner owner, Observer<DirectionsResult> observer) {
        // A null observer skips registration, but the request still runs and its result is still
        // posted.
        if (observer != null) {
            addObserver(owner, observer);
        }

        // The subscription is held in the inherited mCompositeDisposable so it can be disposed
        // with the others. Each call adds a new subscription and does not replace earlier ones.
        mCompositeDisposable.add(directionsHelper.getDirections(origin, destination)
                .subscribe(this::postDirections, this::postError));
    }

    private void postError(Throwable t) {
        post(new DirectionsResult(t));
    }
}
