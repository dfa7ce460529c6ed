package com.pridador.bbt.distance.model;

import com.pridador.bbt.model.City;

/**
 * Converter for {@link City} items.
 */
public class CityConverter extends LatLngItemConverter<City> {
}
