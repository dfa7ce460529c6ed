/*
 * Keeps the City, CityData and OnboardData ObjectBox boxes behind RxJava streams and applies
 * server updates to them. The current city is found by chaining live queries: the OnboardData
 * table is observed and switchMap re-subscribes to the city its first row points at whenever
 * onboarding changes. Server city lists are applied only when their migration version is higher
 * than the one saved in a private SharedPreferences file, which is written after the swap. Feature
 * flags per city and the CityData table are written separately, the latter by wiping and
 * reinserting everything in one transaction.
 */
package com.pridador.bbt.repository.objectbox

import android.content.Context
import android.content.SharedPreferences
import com.pridador.bbt.city.CityConfiguration
import com.pridador.bbt.model.CitiesDto
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.model.db.CityData_
import com.pridador.bbt.model.db.City_
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.OnboardData
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

open class CityDao(context: Context, internal val box: Box<City>, private val onboardBox: Box<OnboardData>, private val cityDataBox: Box<CityData>) {

    /**
     * Holds only the last applied cities version under CITIES_JSON_VERSION; the application
     * context is used so no shorter-lived context is retained.
     */
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("CityDao", Context.MODE_PRIVATE)

    /**
     * Re-emits on changes; first() throws, ending the stream with an error, when no city has this
     * cityId.
     */
    fun getCity(cityId: String): Observable<ICity> {
        return RxQuery.observable(box.query().equal(City_.cityId, cityId).build())
                .map { it.first() }
    }

    /**
     * Empty onboarding and a missing city are filtered out, so the stream stays silent instead of
     * failing until both exist, and switchMap drops the previous city query when onboarding
     * changes.
     */
    open fun getCurrentCity(): Observable<ICity> {
        return RxQuery.observable(onboardBox.query().build())
                .filter { it.isNotEmpty() }
                .switchMap { onboardData ->
                    RxQuery.observable(box.query().equal(City_.id, onboardData.first().selectedCity.targetId).build())
                            .filter { it.isNotEmpty() }
                            .map { it.first() as ICity }
                }
    }

    /**
     * Same chaining as getCurrentCity, but looks CityData up by matching the onboarding city's
     * cityId against CityData_.id.
     */
    fun getCurrentCityData(): Observable<CityData> =  RxQuery.observable(onboardBox.query().build())
            .filter { it.isNotEmpty() }
            .switchMap { onboardData ->
                RxQuery.observable(cityDataBox.query().equal(CityData_.id, onboardData.first().city.cityId).build())
                        .filter { it.isNotEmpty() }
                        .map { it.first() }
            }


    fun storeCityData(cityDataList: List<CityData>): Completable = Completable.fromAction {
        cityDataBox.store.runInTx { replaceAllCityData(cityDataList) }
    }

    /**
     * Wiping first makes rows absent from the new list disappear; the caller's transaction makes
     * the wipe and inserts land together.
     */
    private fun replaceAllCityData(cityDataList: List<CityData>) {
        cityDataBox.removeAll()
        cityDataList.forEach { cityDataBox.put(it) }
    }

    private fun swapCities(remove: List<City>, add: List<City>) {
        box.remove(remove)
        box.put(add)
    }

    fun updateCities(cityDto: CitiesDto) {
        // A missing version becomes -1, which can never exceed the stored value (default -1), so
        // an unversioned payload is never applied. Example: stored 3, payload 4 is applied and 4
        // saved; payload 3 is skipped.
        val version = cityDto.migrationVersion ?: -1
        if (version > getCitiesVersion()) {
            // A null city list skips the update and leaves the stored version unchanged.
            cityDto.cities?.run {
                val currentCities = box.all
                // Stored cities whose cityId does not appear in the payload are deleted.
                val toRemove = currentCities.filter { all ->
                    none { dto ->
                        dto.id == all.cityId
                    }
                }
                // Each payload entry becomes a City reusing the stored database id when its cityId
                // already exists, so put updates that row; new cities get id 0 so ObjectBox
                // assigns one, and missing strings and latitude default to empty and 0.0.
                val toAdd = map { dto ->
                    val city = currentCities.firstOrNull { dto.id == it.cityId }
                    City(city?.id ?: 0L, dto.id ?: "", dto.name ?: "",
                            dto.latitude ?: 0.0, dto.longitude, dto.buyUrl ?: "",
                            dto.published, dto.timeOffset, dto.headerImageUrl ?: "",
                            dto.heroImageUrl ?: "")
                }
                box.store.runInTx { swapCities(toRemove, toAdd) }
                // The version is saved only after the transaction returns, so a swap that throws
                // leaves the old version recorded.
                prefs.edit().putInt("CITIES_JSON_VERSION", version).apply()
            }
        }
    }

    /**
     * Takes only the first emission of the city with this id and writes it back only if one of the
     * four flags differs; the live guide flag is fed from the configuration's live tour flag, and
     * the cast expects a City entity.
     */
    fun updateCity(cityConfiguration: CityConfiguration) =
            getCity(cityConfiguration.id).firstElement().flatMapCompletable {
                Completable.fromAction {
                    val city = it as City
                    if (city.isFreshChatEnabled == cityConfiguration.isFreshChatEnabled &&
                            city.isLiveGuideEnabled == cityConfiguration.isLiveTourEnabled &&
                            city.isArrivalTimeEnabled == cityConfiguration.isArrivalTimeEnabled &&
                            city.isSatisfiChatEnabled == cityConfiguration.isSatisfiChatEnabled) {
                        Timber.d("No update required")
                    } else {
                        city.isFreshChatEnabled = cityConfiguration.isFreshChatEnabled
                        city.isSatisfiChatEnabled = cityConfiguration.isSatisfiChatEnabled
                        city.isLiveGuideEnabled = cityConfiguration.isLiveTourEnabled
                        city.isArrivalTimeEnabled = cityConfiguration.isArrivalTimeEnabled
                        box.put(city)
                        Timber.d("City updated!")
                    }
                }
            }

    /**
     * Same as the cityId lookup but by database id, with the same error when nothing matches.
     */
    fun getCity(id: Long): Observable<ICity> {
        return RxQuery.observable(box.query().equal(City_.id, id).build())
                .map { it.first() }
    }

    /**
     * Reads the first onboarding row's city when subscribed; the Maybe completes empty if there is
     * no row or no city.
     */
    open fun currentCity(): Maybe<ICity?> {
        return Maybe.fromCallable { onboardBox.all.firstOrNull()?.city }
    }

    /**
     * A one-time snapshot sorted by name at subscription, not a live query.
     */
    open fun getCities(): Single<List<ICity>> {
        return Single.fromCallable { box.all.sortedBy { it.name } }
    }

    fun getCitiesVersion(): Int = prefs.getInt("CITIES_JSON_VERSION", -1)
}
