/*
 * Sorts located items by distance from a given position on a background scheduler and publishes
 * the outcome as a DistanceSortResult through the base class's post. sortByDistance optionally
 * registers an observer, then builds a Single that calls the sorter. Success goes to postResult
 * and failure goes to postError, so observers receive one result type that holds either the sorted
 * list or the throwable. Each subscription is added to mCompositeDisposable.
 */
package com.pridador.bbt.distance;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.pridador.bbt.common.base.viewmodel.BaseViewModel;
import com.pridador.bbt.distance.model.LatLngItem;
import com.pridador.bbt.schedulers.IScheduler;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import javax.inject.Inject;

public class DistanceViewModel extends BaseViewModel<DistanceSortResult> {

  private DistanceSorter sorter;

  private IScheduler scheduler;

  @Inject
  public DistanceViewModel(
      DistanceSorter sorter,
      IScheduler schedulers
  ) {
    this.sorter = sorter;
    this.scheduler = schedulers;
  }

  private void postResult(List<DistanceLatLng> result) {
    post(new DistanceSortResult(result));
  }

  private void postError(Throwable throwable) {
    post(new DistanceSortResult(throwable));
  }

  private void emitSortedResult(
      LatLng currentPosition,
      List<? extends LatLngItem> items,
      SingleEmitter<List<DistanceLatLng>> emitter
  ) throws Exception {
    // Catching Throwable turns any sorter failure into onError, so the failure reaches postError
    // instead of escaping the Single's subscribe function.
    try {
      emitter.onSuccess(sorter.sortByNearestFirst(currentPosition, items));
    } catch (Throwable throwable) {
      emitter.onError(throwable);
    }
  }

  public void sortByDistance(LatLng currentPosition, List<? extends LatLngItem> items,
                             LifecycleOwner owner, Observer<DistanceSortResult> observer) {
    // A null observer only skips registration; the sort still runs and its result is still posted.
    if (observer != null) {
      addObserver(owner, observer);
    }
    // subscribeOn and observeOn both use the background scheduler, so the sort and the
    // postResult/postError callbacks both run off the main thread.
    mCompositeDisposable.add(Single.create(
        (SingleOnSubscribe<List<DistanceLatLng>>)
            emitter -> emitSortedResult(currentPosition, items, emitter))
        .subscribeOn(scheduler.backgroundThread())
        .observeOn(scheduler.backgroundThread())
        .subscribe(this::postResult, this::postError));
  }

}
