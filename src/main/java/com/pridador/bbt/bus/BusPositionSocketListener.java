package com.pridador.bbt.bus;

import com.pridador.bbt.bus.model.BusPosition;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

/**
 * Turns the live-bus socket's messages into positions of its BusPositionInteractor. A message
 * that does not parse is logged and skipped; a failed socket is reported on the error stream.
 */
class BusPositionSocketListener extends WebSocketListener {

  private final BusPositionInteractor interactor;

  BusPositionSocketListener(BusPositionInteractor interactor) {
    this.interactor = interactor;
  }

  @Override
  public void onMessage(WebSocket webSocket, String text) {
    try {
      BusPosition position = interactor.positionAdapter.fromJson(text);
      if (position != null) {
        interactor.positionSubject.onNext(position);
      }
    } catch (IOException | RuntimeException e) {
      Timber.tag(BusPositionInteractor.getTag()).w(e, "Unreadable bus position: %s", text);
    }
  }

  @Override
  public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    Timber.tag(BusPositionInteractor.getTag()).e(t, "Bus update socket failed");
    interactor.errorSubject.onNext(t);
  }
}
