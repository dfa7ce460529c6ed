/*
 * Carries either the route-id-to-hub-attractions map or the error that stopped it, as the value
 * RouteAttractionViewModel posts to observers.
 */
package com.pridador.bbt.routes.viewholder;

import com.pridador.bbt.common.base.viewmodel.LiveDataResult;
import com.pridador.bbt.routes.HubAttraction;

import java.util.List;
import java.util.Map;

public class RouteAttractionMap extends LiveDataResult<Map<Integer, List<HubAttraction>>> {

    public RouteAttractionMap(Throwable error) {
        super(error);
    }

    public RouteAttractionMap(Map<Integer, List<HubAttraction>> lists) {
        super(lists);
    }
}
