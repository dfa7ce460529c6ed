package com.pridador.bbt.distance.model;

import com.pridador.bbt.model.IAttraction;

/**
 * Converts distance-sorted results back into Attractions.
 */
public class AttractionConverter extends LatLngItemConverter<IAttraction> {

}
