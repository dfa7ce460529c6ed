/*
 * Declares a per-city stream of bus positions, a separate error stream, and a call that stops
 * position updates.
 */
package com.pridador.bbt.bus;

import com.pridador.bbt.bus.model.BusPosition;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface IBusPositionInteractor {
    Flowable<BusPosition> getPositions(String cityKey);

    Observable<Throwable> error();

    void stopPositionUpdates();
}
