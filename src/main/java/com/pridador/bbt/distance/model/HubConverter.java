package com.pridador.bbt.distance.model;

import com.pridador.bbt.model.db.IHub;

/**
 * Converts distance-sorted results back into Hubs.
 */
public class HubConverter extends LatLngItemConverter<IHub>  {

}
