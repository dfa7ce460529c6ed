/*
 * Wraps either a Directions value or the Throwable raised instead, so one LiveData result type can
 * carry both success and failure.
 */
package com.pridador.bbt.explore.vm;

import com.pridador.bbt.common.base.viewmodel.LiveDataResult;
import com.pridador.bbt.model.directions.Directions;

public class DirectionsResult extends LiveDataResult<Directions> {

    public DirectionsResult(Directions result) {
        super(result);
    }

    public DirectionsResult(Throwable exception) {
        super(exception);
    }

}
