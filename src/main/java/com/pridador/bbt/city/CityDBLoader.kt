/*
 * Reads the city list from JSON and writes it to the ObjectBox store. loadCities builds a CityDao
 * from the application's box store, reads the list and passes it to updateCities. The context's
 * application must be a BBTApplication, or the cast throws.
 */
package com.pridador.bbt.city

import android.content.Context

import com.pridador.bbt.BBTApplication
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.util.CityListFromJson

class CityDBLoader {

        private val defaultCity = "berlin"

        private fun populateCitiesFromJson(context: Context) {
            val bbtApplication = context.applicationContext as BBTApplication
            val cityRepository = CityDao(
                    bbtApplication, bbtApplication.boxStore.boxFor(City::class.java),
                    bbtApplication.boxStore.boxFor(OnboardData::class.java),
                    bbtApplication.boxStore.boxFor(CityData::class.java)
            )
            // The !! throws if the parsed list is null, so nothing is written in that case.
            val cities = CityListFromJson(context).getCityListFromJson()!!
            cityRepository.updateCities(cities)
        }

        fun loadCities(context: Context) {
            populateCitiesFromJson(context)
        }
    }
