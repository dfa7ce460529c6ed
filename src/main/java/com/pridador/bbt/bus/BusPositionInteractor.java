/*
 * Streams live bus positions for one city over an OkHttp WebSocket. getPositions hands out the
 * position subject as a Flowable and, on each subscription, opens a socket for the city unless
 * that city is already connected. Errors are exposed separately through error().
 * stopPositionUpdates closes the socket and forgets the city, so the next subscription reconnects.
 */
package com.pridador.bbt.bus;

import com.pridador.bbt.bus.model.BusPosition;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import timber.log.Timber;

public class BusPositionInteractor implements IBusPositionInteractor {

  private static final String TAG = BusPositionInteractor.class.getSimpleName();

  private static final int NORMAL_CLOSURE_STATUS = 1000;

  static String getTag() {
    return TAG;
  }

  private final OkHttpClient httpClient;
  final JsonAdapter<BusPosition> positionAdapter;
  private final String baseUrl;
  private final String secondaryUrl;
  /**
   * Package-private, so classes in this package such as the socket listener can push into it;
   * PublishSubject delivers only items emitted after a subscriber joins.
   */
  PublishSubject<BusPosition> positionSubject = PublishSubject.create();
  PublishSubject<Throwable> errorSubject = PublishSubject.create();

  private WebSocket webSocket;
  private String cityId;

  public BusPositionInteractor(
      @Named("websocket-okhttp") OkHttpClient httpClient,
      JsonAdapter<BusPosition> positionAdapter,
      String baseUrl,
      String secondaryUrl) {
    this.httpClient = httpClient;
    this.positionAdapter = positionAdapter;
    this.baseUrl = baseUrl;
    this.secondaryUrl = secondaryUrl;
  }

  @Override
  public Observable<Throwable> error() {
    return errorSubject.hide();
  }

  /**
   * Start a connection
   * @param cityId city whose bus positions are wanted
   * @return observable data
   */
  @Override
  public Flowable<BusPosition> getPositions(final  String cityId) {
     // this will only get called if someone subscribes
    return this.positionSubject.hide().toFlowable(BackpressureStrategy.LATEST)
        .doOnSubscribe(subscription -> {
          // Runs on every subscription, so a second subscriber for the same city leaves the open
          // socket alone.
          handleSocket(cityId);
        });
  }

  private void handleSocket(final String cityId) {
    // stop monitoring on other city
    if (!cityId.equals(this.cityId)) {
      stopPositionUpdates();
      connect(cityId);
    } // else we are already on the right city
  }

  @Override
  public synchronized void stopPositionUpdates() {
    // Cleared first so the next handleSocket sees a city change and reconnects, even to the same
    // city.
    cityId = null;
    if (webSocket != null) {
      Timber.tag(TAG).d("Closing bus update socket");
      webSocket.close(NORMAL_CLOSURE_STATUS, "users read data");
    }
  }

  private synchronized void connect(String cityId) {
    this.cityId = cityId;
    // create WS transport
    webSocket = httpClient.newWebSocket(buildRequest(this.cityId), new BusPositionSocketListener(this));
  }

  private Request buildRequest(String cityId) {
    // cityId is appended with no separator, so baseUrl must already end with whatever separator
    // the path needs.
    return new Request.Builder().url(baseUrl + cityId).build();
  }


}
