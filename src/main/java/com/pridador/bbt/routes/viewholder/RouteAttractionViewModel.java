/*
 * Reads the current city's hubs from the onboard data, has HubProcessor build the per-route hub
 * attractions on the background scheduler, and posts the outcome as a RouteAttractionMap holding
 * either the map or the error. fetchNearestAttractions registers an observer and starts a fetch in
 * one call, and onCleared releases the processor.
 */
package com.pridador.bbt.routes.viewholder;

import android.location.Location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.pridador.bbt.common.base.viewmodel.BaseViewModel;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.HubAttraction;
import com.pridador.bbt.routes.RouteSummary;
import com.pridador.bbt.schedulers.IScheduler;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RouteAttractionViewModel extends BaseViewModel<RouteAttractionMap> {

  private OnboardDao onboardDao;
  private HubProcessor hubProcessor;
  private IScheduler scheduler;

  @Inject
  public RouteAttractionViewModel(OnboardDao onboardDao, HubProcessor hubProcessor, IScheduler scheduler) {
    this.onboardDao = onboardDao;
    this.hubProcessor = hubProcessor;
    this.scheduler = scheduler;
  }

  /**
   * Hubs are read and the map is built on the background scheduler. An error or empty stream
   * gives an empty hub list, which gives an empty map.
   */
  private void fetchAttractions(Location deviceLocation) {
    // Results arrive on the background scheduler, so postResult and postError use postValue rather
    // than setValue.
    mCompositeDisposable.add(
        onboardDao.getData()
                .map(data -> data.getCity().getHubs())
                .onErrorReturnItem(Collections.emptyList())
                .first(new ArrayList<>())
            .flatMap(hubs -> createHubAttractionsSingle(deviceLocation, hubs))
            .subscribeOn(scheduler.backgroundThread())
            .observeOn(scheduler.backgroundThread())
            .subscribe(this::postResult, this::postError));
  }


  /**
   * The Single runs the processor only when subscribed, so the work stays on the scheduler chosen
   * by subscribeOn.
   */
  private Single<Map<Integer, List<HubAttraction>>> createHubAttractionsSingle(Location deviceLocation,
      List<IHub> hubs) {
    return Single
        .create(emitter -> computeHubAttractions(deviceLocation, hubs, emitter));
  }

  private void postError(Throwable error) {
    RouteAttractionMap result = new RouteAttractionMap(error);
    mLiveData.postValue(result);
  }

  /**
   * Anything getHubAttractionsMap throws goes to the emitter, so it reaches postError instead of
   * escaping the Single.
   */
  private void computeHubAttractions(Location deviceLocation, List<IHub> hubs, SingleEmitter e) throws Exception {
    try {
      e.onSuccess(hubProcessor.getHubAttractionsMap(deviceLocation, hubs));
    } catch (Throwable error) {
      e.onError(error);
    }
  }

  private void postResult(Map<Integer, List<HubAttraction>> lists) {
    RouteAttractionMap result = new RouteAttractionMap(lists);
    mLiveData.postValue(result);
  }

  /**
   * Each call starts a new fetch and adds its subscription to mCompositeDisposable; synchronized
   * keeps concurrent calls from interleaving registration and start.
   */
  public synchronized void fetchNearestAttractions(Location mLastKnownLocation, LifecycleOwner lifecycleOwner,
      Observer<RouteAttractionMap> observer) {
    addObserver(lifecycleOwner, observer);
    fetchAttractions(mLastKnownLocation);
  }

  /**
   * After this the processor field is null, so a fetch started later would fail.
   */
  @Override
  public void onCleared() {
    hubProcessor.clear();
    hubProcessor = null;
    scheduler = null;
  }

  private static int compareByOrder(RouteSummary a, RouteSummary b) {
    int order = a.getOrder();
    int order2 = b.getOrder();
    return Integer.compare(order, order2);
  }

  /**
   * Sorts in place by ascending order value; because Collections.sort is stable, equal values keep
   * their input order.
   */
  public void sortRoutes(List<RouteSummary> routes) {
    Collections.sort(routes, (summary, summary2) -> compareByOrder(summary, summary2));
  }
}
