/*
 * Writes city content through five DAOs, and each write is returned as a Completable that does
 * nothing until it is subscribed. Route, hub and attraction saves first look up the stored city by
 * its id and hand it to the matching DAO. City data and disruptions go straight to their DAOs.
 */
package com.pridador.bbt.city

import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.CityData
import com.pridador.bbt.model.db.IDisruption
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.model.db.IRoute
import com.pridador.bbt.model.db.ServiceStatus
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.objectbox.DisruptionDao
import com.pridador.bbt.repository.objectbox.HubDao
import com.pridador.bbt.repository.objectbox.RouteDao
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores the downloaded city content through the DAOs. Routes, hubs and attractions replace those
 * of the stored city with the given cityId; an unknown cityId fails the Completable.
 */
class CityTouristDataGateway @Inject constructor(
    private val routeDao: RouteDao,
    private val hubDao: HubDao,
    private val attractionDao: AttractionDao,
    private val cityDao: CityDao,
    private val disruptionDao: DisruptionDao
) {

    /**
     * firstOrError takes only the first emitted city, so the save runs once even if getCity goes
     * on emitting updates.
     */
    fun saveRoutes(routes: List<IRoute>, cityId: String): Completable =
        cityDao.getCity(cityId).firstOrError().flatMapCompletable { routeDao.put(it, routes) }

    fun saveHubs(hubs: List<IHub>, cityId: String): Completable =
        cityDao.getCity(cityId).firstOrError().flatMapCompletable { hubDao.put(it, hubs) }

    fun saveAttractions(attractions: List<IAttraction>, cityId: String): Completable =
        cityDao.getCity(cityId).firstOrError().flatMapCompletable { attractionDao.put(it, attractions) }

    fun saveCityData(cityData: List<CityData>): Completable = cityDao.storeCityData(cityData)

    /**
     * andThen makes the status write wait for the disruptions write; if setDisruptions fails, the
     * status is not written.
     */
    fun saveDisruptions(disruptions: List<IDisruption>, status: ServiceStatus): Completable =
        disruptionDao.setDisruptions(disruptions).andThen(disruptionDao.setServiceStatus(status))

    /**
     * concatArray clears the four DAOs one after another in this order and stops at the first
     * failure; the city records in cityDao are not cleared here.
     */
    fun clearData(): Completable =
        Completable.concatArray(routeDao.clear(), hubDao.clear(), attractionDao.clear(), disruptionDao.clear())
}
