package com.pridador.bbt.hub;

import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;

import java.util.List;

/**
 * A helper service for hub utils
 */
public interface HubHelper {

    /**
     * Returns one route colour per stop at the hub, in stop order.
     */
    List<Integer> getColors(IHub hub);

    Integer getHubNumber(IHub hub);

    /**
     * Returns the number of each stop at the hub
     */
    List<Integer> getHubNumbers(IHub hub);

    List<Integer> getColors(List<IStop> stops);
}
