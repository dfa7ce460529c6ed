package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.Hub
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.model.db.Stop
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class HubDao(private val box: Box<Hub>, @JvmField internal val cityBox: Box<City>, private val stopBox: Box<Stop>) {

    /**
     * Replaces the city's hubs. The old hubs and their stops are deleted; each new hub is stored
     * with copies of its stops when the city is put.
     */
    fun put(city: ICity, hubs: List<IHub>): Completable {
        city as City
        return Observable.fromIterable(hubs)
            .map { Hub(it) }
            .toList().flatMapCompletable { newHubs ->
                city.cityHubs.run {
                    stopBox.remove(flatMap { it.myStops })
                    setRemoveFromTargetBox(true)
                    clear()
                    addAll(newHubs)
                }
                cityBox.put(city)
                Completable.complete()
            }
    }

    fun all(): Observable<List<IHub>> = RxQuery.observable(box.query().build()).map { it }

    // A missing id gives null, which makes the Maybe complete empty.
    fun hub(id: Long): Maybe<IHub> = Maybe.fromCallable { box.get(id) }

    fun clear() = Completable.fromAction {
        stopBox.removeAll()
        box.removeAll()
    }
}
