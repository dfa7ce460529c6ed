/*
 * Finds attractions near a location and publishes them as NearestAttractionResult objects.
 * getNearestAttractions can register an observer, then subscribes to
 * AttractionDistanceSorter.getNearestAttraction. On each emission it asks the same sorter for its
 * distance-ordered list. Errors are wrapped in the same result type, so observers handle one type.
 */
package com.pridador.bbt.explore.vm;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import com.pridador.bbt.attractions.AttractionDistance;
import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.common.base.support.viewmodel.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class NearestAttractionViewModel extends BaseViewModel<NearestAttractionResult> {
    private AttractionDistanceSorter attractionDistanceSorter;

    @Inject
    public NearestAttractionViewModel(AttractionDistanceSorter attractionDistanceSorter) {
        this.attractionDistanceSorter = attractionDistanceSorter;
    }

    private void postNearestAttractions(AttractionDistance attractionDistance) {
        // The emitted distance is not used; the five nearest attractions are posted.
        post(new NearestAttractionResult(attractionDistanceSorter.getDistanceOrderedAttractions(5)));
    }

    public void getNearestAttractions(LatLng location, LifecycleOwner owner, Observer<NearestAttractionResult> observer) {
        // A null observer only skips registration, and the lookup runs regardless.
        if (observer != null) {
            addObserver(owner, observer);
        }

        // Each emission leads to a fresh post, so observers receive several lists if the source
        // emits more than once.
        Disposable disposable = attractionDistanceSorter.getNearestAttraction(location)
                .subscribe(this::postNearestAttractions, this::postError);

        // Tracked in the inherited composite so it is disposed together with the view model's
        // other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    private void postError(Throwable t) {
        post(new NearestAttractionResult(t));
    }
}
