/*
 * Loads the bundled raw cities JSON resource with Gson into a CitiesDto, keeps only published
 * cities, and returns null when reading the resource throws an IOException.
 */
package com.pridador.bbt.repository.util

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.pridador.bbt.R
import com.pridador.bbt.model.CitiesDto
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.use

@StabilityInferred(parameters = 0)
class CityListFromJson(private val context: Context) {

    fun getCityListFromJson(): CitiesDto? {

        return  try {

            val inputStream: InputStream = context.resources.openRawResource(R.raw.cities)
            // The stream is closed by use even if parsing throws, and the parsed result is
            // nullable, so filtering runs only when Gson yields an object.
            val cities: CitiesDto? = inputStream.use { stream ->
                val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                GsonBuilder().create().fromJson(reader, CitiesDto::class.java)
            }

            if (cities != null) {
                // Only published cities are kept
                val cityList = cities.cities
                if (cityList != null) {
                    cities.cities = cityList.filter { it.published }
                } else {
                    // A missing list becomes empty, so a non-null CitiesDto always carries a
                    // non-null list.
                    cities.cities = emptyList()
                }
            }
            
            cities
        } catch (err: IOException) {
            null
        }

    }

}
