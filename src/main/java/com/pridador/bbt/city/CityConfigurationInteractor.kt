/*
 * Exposes updates of disabled city ids and a transformer from city id strings to their
 * configuration; each default function returns its matching property.
 */
package com.pridador.bbt.city

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

interface CityConfigurationInteractor {
    fun disabledCitiesUpdates(): Observable<List<String>> = disabledCities
    val disabledCities: Observable<List<String>>
    fun loadCityConfiguration(): ObservableTransformer<String, CityConfiguration> = loadCityConfiguration
    val loadCityConfiguration: ObservableTransformer<String, CityConfiguration>
}
