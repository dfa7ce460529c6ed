/*
 * Reads and writes attractions in ObjectBox and returns each operation as an RxJava type. List
 * queries are wrapped by RxQuery, so subscribers get a fresh list whenever the matching data
 * changes. Writes and single lookups run only when the returned Completable or Maybe is
 * subscribed. Interface arguments are cast to the ObjectBox entity classes before use.
 */
package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Attraction_
import com.pridador.bbt.model.db.City
import com.pridador.bbt.model.db.ContactDetails
import com.pridador.bbt.model.db.ICity
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class AttractionDao(
  internal val cityBox: Box<City>,
  private val attractionBox: Box<Attraction>,
  private val contactBox: Box<ContactDetails>
) {
  fun getByCategory(city: ICity, category: String): Observable<List<IAttraction>> {
    // Throws ClassCastException unless the caller passes the ObjectBox City entity.
    city as City
    return RxQuery.observable(
      attractionBox.query().equal(Attraction_.cityId, city.id)
        .contains(Attraction_.categories, category)
        .build()
    )
      .map {
        // This identity map only widens the list type to IAttraction.
        it
      }
  }

  fun getFavourite(city: ICity): Observable<List<IAttraction>> {
    city as City
    return RxQuery.observable(
      attractionBox.query().equal(Attraction_.isFavourite, true)
        .equal(Attraction_.cityId, city.id)
        .build()
    )
      .map {
        it
      }
  }

  fun put(
    city: ICity,
    attractions: List<IAttraction>
  ): Completable {
    city as City
    return Observable.fromIterable(attractions).map {
      // Copies each incoming attraction into a new entity before the list is gathered.
      Attraction(it)
    }.toList().flatMapCompletable { list ->
      // Replace the city's attractions, removing the old ones from their box
      city.cityAttractions.apply {
        setRemoveFromTargetBox(true)
        clear()
        addAll(list)
      }
      // Putting the city saves the relation changes, which stores the new attractions and deletes
      // the cleared ones.
      cityBox.put(city)
      Completable.complete()
    }
  }

  fun update(attraction: IAttraction): Completable {
    attraction as Attraction
    return Completable.fromAction { attractionBox.put(attraction) }
  }

  fun all(): Observable<List<IAttraction>> {
    return RxQuery.observable(attractionBox.query().build()).map { it }
  }

  fun attraction(id: Long): Maybe<Attraction> {
    // Completes empty when no attraction has this id, because get returns null.
    return Maybe.fromCallable { attractionBox.get(id) }
  }

  fun attractionByAttractionId(id: Int): Maybe<IAttraction> {
    return Maybe.fromCallable {
      attractionBox.query().equal(Attraction_.id, id.toLong()).build().findFirst()
    }
  }

  fun clear(): Completable = Completable.fromAction { attractionBox.removeAll() }
}
