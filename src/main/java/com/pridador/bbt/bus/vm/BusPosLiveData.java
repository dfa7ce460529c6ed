/*
 * Result type carrying either a list of bus positions or the error that stopped them, through the
 * two LiveDataResult constructors.
 */
package com.pridador.bbt.bus.vm;

import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.common.base.viewmodel.LiveDataResult;

import java.util.List;

public class BusPosLiveData extends LiveDataResult<List<BusPosition>> {

  public BusPosLiveData(List<BusPosition> data) {
    super(data);
  }

  public BusPosLiveData(Throwable error) {
    super(error);
  }
}
