/*
 * Stores and reads routes in ObjectBox: put rebuilds a city's route list through its cityRoutes
 * relation, while the query methods stream all routes or load one by row id or route id.
 */
package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.IRoute
import com.pridador.bbt.model.db.Route
import com.pridador.bbt.model.db.Route_
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class RouteDao(private val box: Box<Route>, @JvmField internal val cityBox: Box<City>) {

    fun put(city: ICity, routes: List<IRoute>): Completable {
        city as City
        return Observable.fromIterable(routes)
            .map { it -> Route(it) }
            .toList().flatMapCompletable { routes ->
                (city as City).run {
                    // Makes clear() also delete the old Route entities from their box rather than
                    // only unlinking them, so replacing a city's routes leaves no orphans.
                    cityRoutes.setRemoveFromTargetBox(true)
                    cityRoutes.clear()
                    cityRoutes.addAll(routes)
                    // Putting the city saves the relation changes, inserting the new routes and
                    // removing the old ones.
                    cityBox.put(this)
                    return@flatMapCompletable Completable.complete()
                }
            }
    }

    fun all(): Observable<List<IRoute>> = RxQuery.observable(box.query().build()).map { it }

    fun route(id: Long): Single<IRoute> = Single.fromCallable { box.get(id) }

    fun routeByRouteId(id: Int): Single<IRoute> = Single.fromCallable {
        val query = box.query().equal(Route_.id, id.toLong()).build()
        val routes = query.find()
        // Return first route that has a city if multiple are found
        if (routes.size > 1) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Found ${routes.size} routes for ID $id"))
            for (route in routes) {
                if (!route.city.isNull) {
                    return@fromCallable route
                }
            }
        }

        // With a single match, or when no match has a city, the first match is returned; an empty
        // result makes first() throw, failing the Single.
        return@fromCallable routes.first()
    }

    fun clear() = Completable.fromAction { box.removeAll() }

}
