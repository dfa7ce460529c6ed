/*
 * Carries either a list of distance-annotated items or a Throwable through the LiveDataResult
 * base, so one type reports success or failure.
 */
package com.pridador.bbt.distance;

import com.pridador.bbt.common.base.viewmodel.LiveDataResult;

import java.util.List;

public class DistanceSortResult extends LiveDataResult<List<DistanceLatLng>> {
    public DistanceSortResult(List<DistanceLatLng> distanceLatLngs) {
        super(distanceLatLngs);
    }

    public DistanceSortResult(Throwable throwable) {
        super(throwable);
    }
}
