/*
 * Persists one onboarding record in ObjectBox, replacing it atomically on store and streaming its
 * updates.
 */
package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.db.OnboardData
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable

open class OnboardDao(private val box: Box<OnboardData>) {

    fun currentCity() = data.map { it.city.cityId }

    /**
     * first() throws on an empty result, so the stream errors when nothing is stored.
     */
    open val data get() = RxQuery.observable(box.query().build()).map { it.first() }

    fun store(data: OnboardData) = Completable.fromAction { box.store.runInTx { box.run { removeAll();put(data) } } }

    fun clear() = Completable.fromAction { box.removeAll() }

}
