package com.pridador.bbt.bus.vm;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import com.pridador.bbt.bus.BusPositionCollector;
import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.common.base.support.viewmodel.BaseViewModel;
import com.pridador.bbt.model.db.ICity;

import java.util.List;

import timber.log.Timber;

/**
 * Bus position ViewModel
 */
public class BusPosViewModel extends BaseViewModel<BusPosLiveData> {

  private IBusPositionInteractor interactor;
  private BusPositionCollector positionCollector;
  /**
   * Only used to log the gap between publishes.
   */
  private long lastPublishTime;

  public BusPosViewModel(IBusPositionInteractor interactor) {

    this.positionCollector = new BusPositionCollector();
    this.interactor = interactor;

    this.lastPublishTime = System.currentTimeMillis();
  }

  private void subscribeToPositions(String id) {

    // Emissions that pass the filter only signal that a batch is ready. publishPositions then
    // reads the batch from the collector, and the position that triggered it waits for the next
    // batch. Only the first interactor error per subscription is published.
    this.mCompositeDisposable.addAll(
        interactor.getPositions(id)
            // only allow the render to trigger on a sub set of results
            // The render is set for every 10 locations or those that have already been seen
            .filter(busLoc -> positionCollector.doWeHaveASet(busLoc))
            .subscribe(position -> publishPositions(), e -> publishError(e)),
        interactor
            .error()
            .firstElement()
            .subscribe(
                e -> publishError(e))
    );
  }

  public void getFreshData(ICity city, LifecycleOwner owner, Observer<BusPosLiveData> observer) {

    // The collector is cleared before resubscribing so a half-built batch from the previous stream
    // is not mixed in.
    positionCollector.clear();

    // drop any previous subscriptions
    mCompositeDisposable.clear();

    // This binds the UI to the data stream
    if (observer != null) {
      addObserver(owner, observer);
    }
    // Subscribing opens the socket. For the city already connected, the interactor keeps its
    // existing socket.
    subscribeToPositions(city.getCityId());
  }

  @Override
  public void onCleared() {
    // stop updates when the view model is cleared
    interactor.stopPositionUpdates();
    super.onCleared();
  }

  private void publishPositions() {

    long nowTime = System.currentTimeMillis();
    long updateTimeDiff = nowTime - lastPublishTime;

    List<BusPosition> newPositions = positionCollector.getBusPositions();
    Timber.d("Loaded %d bus positions, update diff %d msecs", newPositions.size(), updateTimeDiff);
    // postValue can be called from any thread. If several calls land before the main thread runs,
    // only the last one is delivered.
    mLiveData.postValue(new BusPosLiveData(newPositions));

    lastPublishTime = nowTime;
  }

  private void publishError(Throwable e) {
    Timber.e(e, "Bus Positions error %s", e.getMessage());
    mLiveData.postValue(new BusPosLiveData(e));
  }
}
