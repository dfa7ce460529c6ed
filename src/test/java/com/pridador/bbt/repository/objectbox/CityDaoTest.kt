/*
 * Checks CityDao against the application's real box store. It parses a cities payload with Gson
 * and stores it through updateCities, then writes the selected city straight into the OnboardData
 * box. It reads back the city list, the current city and the stored version.
 */
package com.pridador.bbt.repository.objectbox

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.model.CitiesDto
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.model.db.OnboardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityDaoTest {

    @Test
    fun storesCitiesAndOnboardDataAndReturnsTheSelectedCity() {
        val app = ApplicationProvider.getApplicationContext<BBTApplication>()
        val store = app.boxStore
        // The DAO takes the City, OnboardData and CityData boxes in that order, all from one
        // store.
        val dao = CityDao(app, store.boxFor(City::class.java), store.boxFor(OnboardData::class.java),
                store.boxFor(CityData::class.java))
        // The payload carries migrationVersion 2 and two cities, London before Paris.
        dao.updateCities(Gson().fromJson("""{"migrationVersion": 2, "cities": [
            {"id": "london", "name": "London", "latitude": 51.5, "longitude": -0.12},
            {"id": "paris", "name": "Paris", "latitude": 48.85, "longitude": 2.35}]}""", CitiesDto::class.java))

        // The Paris entity is taken from what the DAO stored, so the onboarding record links to a
        // persisted city.
        val paris = dao.getCities().blockingGet().first { it.cityId == "paris" }
        // The selection bypasses the DAO, so getCurrentCity below must find it in the box.
        store.boxFor(OnboardData::class.java).put(OnboardData().apply { setCity(paris) })

        // The expected order is the payload's order, London then Paris.
        assertEquals(listOf("London", "Paris"), dao.getCities().blockingGet().map { it.name })
        assertEquals("paris", dao.getCurrentCity().blockingFirst().cityId)
        // The version read back is the payload's migrationVersion.
        assertEquals(2, dao.getCitiesVersion())
    }
}
